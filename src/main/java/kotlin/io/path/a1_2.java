package kotlin.io.path;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.List;

public final class a1_2 {
    /**
     * Loads every line into memory at once; undecodable bytes throw MalformedInputException.
     */
    public static List a(Path file, Charset charset) throws IOException {
        return java.nio.file.Files.readAllLines(file, charset);
    }
}
