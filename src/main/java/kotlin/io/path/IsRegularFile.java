/*
 * Forwards to Files.isRegularFile, which is true only when the file exists and is a regular file
 * with opaque content.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class IsRegularFile {
    public static boolean isRegularFile(Path file, LinkOption[] linkOptions) {
        // False for missing files and directories; links are followed unless NOFOLLOW_LINKS is
        // given.
        return Files.isRegularFile(file, linkOptions);
    }
}
