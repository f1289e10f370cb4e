/*
 * Holds a node's id, fixed at construction. There is no equals, so entries compare by identity.
 */
package unnamed;

/**
 * A node of the rendered screen's semantics tree, known to accessibility by its id.
 */
public final class SemanticsEntry {
    public final int id;

    public SemanticsEntry(int id) {
        this.id = id;
    }
}
