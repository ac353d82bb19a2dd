package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class b3_2 {
    /**
     * Not the inverse of exists: both return false when the status cannot be determined.
     */
    public static boolean a(Path file, java.nio.file.LinkOption[] linkOptions) {
        return Files.notExists(file, linkOptions);
    }
}
