package unnamed;

/** A request for the camera's control processor (DispatchTask 4). */
public interface ControlRequest {
}
