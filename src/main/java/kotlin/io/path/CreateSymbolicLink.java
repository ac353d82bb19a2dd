/*
 * Forwards to Files.createSymbolicLink and returns link; a file system without symbolic links
 * throws UnsupportedOperationException, and attributes are set atomically.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateSymbolicLink {
    public static Path createSymbolicLink(Path link, Path target, FileAttribute[] attributes) throws IOException {
        // The target is stored as given; it need not exist and may be relative.
        return Files.createSymbolicLink(link, target, attributes);
    }
}
