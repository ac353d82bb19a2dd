/*
 * Forwards to Files.notExists, which is true only when the file is known to be absent; links are
 * followed unless NOFOLLOW_LINKS is given.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class NotExists {
    /**
     * Not the inverse of exists: both return false when the status cannot be determined.
     */
    public static boolean notExists(Path file, java.nio.file.LinkOption[] linkOptions) {
        return Files.notExists(file, linkOptions);
    }
}
