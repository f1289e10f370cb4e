/*
 * Adapts a consumer to a function that returns Void: map runs the action and always returns null.
 */
package unnamed;

import java.util.function.Consumer;

/** A function with no result: runs its action on the input. */
public final class VoidMapper {
    public final Consumer action;

    public VoidMapper(Consumer action) {
        this.action = action;
    }

    public Void map(Object input) {
        action.accept(input);
        return null;
    }
}
