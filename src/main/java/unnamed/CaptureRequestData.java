package unnamed;

/** A capture request for the camera's control (DispatchTask 3). */
public interface CaptureRequestData {
}
