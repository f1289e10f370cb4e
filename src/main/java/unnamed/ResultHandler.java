/*
 * One function from an input to a result. ResultMapper's default kind calls it and wraps the
 * outcome in a future.
 */
package unnamed;

public interface ResultHandler {
    Object applyVoid(Object input);
}
