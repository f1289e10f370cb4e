/*
 * A shared, immutable zero-length list. size is always 0 and every get throws
 * IndexOutOfBoundsException naming the index. AbstractList's default mutators throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The empty list.
 */
public final class EmptyResults extends AbstractList implements RandomAccess {
    public static final EmptyResults INSTANCE = new EmptyResults();

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public final int size() {
        return 0;
    }
}
