package unnamed;

import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // A null array throws at once; the bounds check then rejects any off/len range outside the
        // array.
        Objects.requireNonNull(b);
        Preconditions.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public final void write(byte[] b) {
        Objects.requireNonNull(b);
    }

    @Override
    public final void write(int b) {
    }
}
