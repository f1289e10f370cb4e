/*
 * An immutable pair naming one session of one stream inside a DispatchBatch.
 */
package unnamed;

/**
 * One session's share of a batch.
 */
public final class DispatchEntry {
    public final int streamId;
    public final int sessionId;

    public DispatchEntry(int streamId, int sessionId) {
        this.streamId = streamId;
        this.sessionId = sessionId;
    }
}
