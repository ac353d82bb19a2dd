/*
 * Forwards to Files.createTempDirectory and returns the new directory; the rest of its name is
 * generated, and the attributes are set atomically.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateTempDirectoryIn {
    public static Path createTempDirectory(Path dir, String prefix, FileAttribute[] attributes) throws IOException {
        // The new directory is created inside dir; prefix may be null.
        return Files.createTempDirectory(dir, prefix, attributes);
    }
}
