/*
 * Forwards to Files.delete; a symbolic link is removed itself, not its target.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Delete {
    public static void delete(Path path) throws IOException {
        // Throws NoSuchFileException if absent, DirectoryNotEmptyException for a non-empty
        // directory.
        Files.delete(path);
    }
}
