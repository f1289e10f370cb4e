/*
 * Declaration order matters: a later constant is a stage further along, with DESTROYED lowest.
 */
package unnamed;

/**
 * The states a lifecycle passes through, in order.
 */
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
