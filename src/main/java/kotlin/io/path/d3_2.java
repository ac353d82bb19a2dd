package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class d3_2 {
    public static boolean a(Path file) {
        // False if the file is missing or readability cannot be determined.
        return Files.isReadable(file);
    }
}
