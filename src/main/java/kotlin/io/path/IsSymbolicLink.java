/*
 * Forwards to Files.isSymbolicLink, which tests the path itself without following the link.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class IsSymbolicLink {
    public static boolean isSymbolicLink(Path file) {
        // Returns false rather than throwing when the link status cannot be read.
        return Files.isSymbolicLink(file);
    }
}
