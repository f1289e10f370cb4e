/*
 * Lists lifecycle events and maps each one except ON_ANY to the stage it leads to.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final EventCompanion Companion = new EventCompanion();

    /**
     * Opposing events share a stage: ON_STOP lands in CREATED like ON_CREATE, and ON_PAUSE in
     * STARTED like ON_START. ON_ANY throws IllegalArgumentException.
     */
    public final LifecycleStage getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleStage.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleStage.STARTED;
            case ON_RESUME:
                return LifecycleStage.RESUMED;
            case ON_DESTROY:
                return LifecycleStage.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
