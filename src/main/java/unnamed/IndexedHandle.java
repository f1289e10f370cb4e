/*
 * Immutable pairing of a Handle with an integer index.
 */
package unnamed;

public final class IndexedHandle {
    public final Handle handle;
    public final int index;

    public IndexedHandle(Handle handle, int index) {
        this.handle = handle;
        this.index = index;
    }
}
