/*
 * Writes a string to a stream as bytes in the given charset, in a single write; an IOException
 * goes to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileWriters {
    public static void write(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }
}
