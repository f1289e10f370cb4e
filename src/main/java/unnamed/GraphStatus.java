/*
 * Immutable integer progress code for a pending batch.
 */
package unnamed;

/**
 * The progress a graph reports for a batch still pending.
 */
public final class GraphStatus {
    public final int code;

    public GraphStatus(int code) {
        this.code = code;
    }
}
