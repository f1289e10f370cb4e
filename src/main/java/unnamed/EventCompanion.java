package unnamed;

/**
 * LifecycleEvent's companion; none of its members are used.
 */
public final class EventCompanion {
}
