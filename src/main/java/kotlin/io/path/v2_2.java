package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class v2_2 {
    public static long a(Path file) throws IOException {
        // Size in bytes, which can differ from content length for non-regular files.
        return Files.size(file);
    }
}
