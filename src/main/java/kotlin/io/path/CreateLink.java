/*
 * Forwards to Files.createLink and returns link; a file system without hard links throws
 * UnsupportedOperationException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CreateLink {
    public static Path createLink(Path link, Path existing) throws IOException {
        // Creates a hard link; the new link comes first, then the existing file.
        return Files.createLink(link, existing);
    }
}
