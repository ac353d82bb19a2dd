package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class r2_2 {
    public static void a(Path path) throws IOException {
        // Throws NoSuchFileException if absent, DirectoryNotEmptyException for a non-empty
        // directory.
        Files.delete(path);
    }
}
