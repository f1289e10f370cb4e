package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Dereferences b so a null array throws at once; the bounds check then rejects any off/len
        // range outside the array.
        b.getClass();
        Preconditions.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public final void write(byte[] b) {
        b.getClass();
    }

    @Override
    public final void write(int b) {
    }
}
