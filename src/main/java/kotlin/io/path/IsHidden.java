/*
 * Forwards to Files.isHidden; unlike the readable and writable checks, it throws IOException
 * instead of returning false.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class IsHidden {
    public static boolean isHidden(Path file) throws IOException {
        // The meaning depends on the platform, such as dot-prefixed names or a hidden attribute.
        return Files.isHidden(file);
    }
}
