/*
 * Holds a name fixed at construction. The class is not final, so subclasses can add more.
 */
package unnamed;

/**
 * A state known by its name.
 */
public class NamedState {
    public final String name;

    public NamedState(String name) {
        this.name = name;
    }
}
