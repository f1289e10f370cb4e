package unnamed;

public final class CompletionSignalHolder implements CompletionCallback {
    public volatile FrameNumber cachedConfig;
    public volatile Long cachedId;
    public RequestNumber cachedState;
    public final CameraOwner owner;
    public final Integer count;
    public final Long timeout;
    public final SignalQueue signal;

    public CompletionSignalHolder(CameraOwner cameraOwner, Integer num, Long l) {
        // The owner must be non-null. count and timeout may be null.
        cameraOwner.getClass();
        this.owner = cameraOwner;
        this.count = num;
        this.timeout = l;
        this.signal = new SignalQueue();
    }

    @Override
    public final void cancel() {
        // cancel, close and reset all post the same StateUpdate(3, null), so whoever consumes the
        // signal cannot tell them apart.
        StateUpdate update = new StateUpdate(3, null);
        this.signal.post(update);
    }

    @Override
    public final void close() {
        StateUpdate update = new StateUpdate(3, null);
        this.signal.post(update);
    }

    @Override
    public final void reset() {
        StateUpdate update = new StateUpdate(3, null);
        this.signal.post(update);
    }
}
