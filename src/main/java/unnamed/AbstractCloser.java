/*
 * Declares an empty abstract subclass of Utils that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCloser extends Utils {
}
