/*
 * Receives graph failures and can be closed.
 */
package unnamed;

/**
 * Takes the failures of a graph; closed with the router.
 */
public interface GraphSink {
    void submit(Object failure);

    void close();
}
