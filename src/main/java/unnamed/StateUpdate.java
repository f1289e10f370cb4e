/*
 * Both fields are final and set only by the constructor, so an update never changes after it is
 * posted.
 */
package unnamed;

/** A result with its status (3: the wait was cancelled) and the frame metadata it ended on, if any. */
public final class StateUpdate {
    public final int status;
    public final Object metadata;

    public StateUpdate(int status, Object metadata) {
        this.status = status;
        this.metadata = metadata;
    }
}
