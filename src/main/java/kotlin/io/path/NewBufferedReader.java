/*
 * Opens file through Files.newBufferedReader, decoding its bytes with charset; a file that cannot
 * be opened throws IOException here.
 */
package kotlin.io.path;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NewBufferedReader {
    /**
     * The caller must close the reader; undecodable bytes fail while reading, not here.
     */
    public static BufferedReader newBufferedReader(Path file, Charset charset) throws IOException {
        return Files.newBufferedReader(file, charset);
    }
}
