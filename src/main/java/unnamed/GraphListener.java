/*
 * Callbacks for a batch's lifecycle: dispatch at start, per-session acks, pending progress, end
 * with a result, and graph errors.
 */
package unnamed;

/**
 * What a stream graph reports about its batches.
 */
public interface GraphListener {
    void onAck(GraphSession session, long timestamp, int streamId, int sessionId);

    void onDispatch(GraphSession session, long start, long contextHandle);

    void onEnd(GraphSession session, long timestamp, GraphResult result);

    void onPending(GraphSession session, long timestamp, GraphStatus status);

    void onError(GraphError error);
}
