/*
 * Holds the registry that the removal works on.
 */
package unnamed;

/** Asks the registry to drop every listener of some clients (DispatchTask 2). */
public final class RemovalRequest {
    public final ListenerRegistry registry;

    public RemovalRequest(ListenerRegistry registry) {
        this.registry = registry;
    }
}
