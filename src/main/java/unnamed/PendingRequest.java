package unnamed;

/** A request waiting to be dispatched (DispatchTask 8). */
public interface PendingRequest {
}
