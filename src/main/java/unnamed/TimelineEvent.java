/*
 * Carries one int code, fixed at construction, for a timeline mark.
 */
package unnamed;

/**
 * An event marked on a timeline; 10 is a failed end.
 */
public final class TimelineEvent {
    public final int code;

    public TimelineEvent(int code) {
        this.code = code;
    }
}
