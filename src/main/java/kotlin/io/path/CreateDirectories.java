/*
 * Forwards to Files.createDirectories and returns dir, with the attributes set atomically on each
 * directory it creates.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateDirectories {
    public static Path createDirectories(Path dir, FileAttribute[] attributes) throws IOException {
        // Also creates missing parents; an existing directory at dir is not an error.
        return Files.createDirectories(dir, attributes);
    }
}
