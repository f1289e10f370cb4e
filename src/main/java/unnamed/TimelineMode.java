/*
 * A single-constant enum; DEFAULT is the only mode a timeline can take.
 */
package unnamed;

public enum TimelineMode {
    DEFAULT
}
