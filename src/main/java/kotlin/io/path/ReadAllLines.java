/*
 * Reads file with Files.readAllLines, returning its lines without terminators and closing the file
 * itself.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.List;

public final class ReadAllLines {
    /**
     * Loads every line into memory at once; undecodable bytes throw MalformedInputException.
     */
    public static List readAllLines(Path file, Charset charset) throws IOException {
        return java.nio.file.Files.readAllLines(file, charset);
    }
}
