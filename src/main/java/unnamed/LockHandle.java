/*
 * One method that gives back whatever the handle holds.
 */
package unnamed;

/** A held lock or token, given back by release. */
public interface LockHandle {
    void release();
}
