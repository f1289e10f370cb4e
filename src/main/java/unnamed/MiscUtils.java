/*
 * Small file and check helpers. readLines and readText read a whole file as UTF-8 through one
 * shared reader, which try-with-resources closes even when reading fails. checkState turns a false
 * condition into an IllegalStateException with the given message.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class MiscUtils {
    public static ArrayList readLines(File file) throws IOException {
        ArrayList lines = new ArrayList();
        try (BufferedReader reader = reader(file)) {
            // readLine strips the line endings, and an empty file gives an empty list.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        return lines;
    }

    public static String readText(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        // Reads in chunks of 8192 characters and keeps the text exactly as it is, line endings
        // included.
        char[] buffer = new char[8192];
        try (BufferedReader reader = reader(file)) {
            for (int n = reader.read(buffer); n != -1; n = reader.read(buffer)) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }

    private static BufferedReader reader(File file) throws IOException {
        // Malformed UTF-8 bytes are replaced rather than reported. A missing file throws
        // FileNotFoundException.
        return new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
