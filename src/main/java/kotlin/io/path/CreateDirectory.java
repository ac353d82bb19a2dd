/*
 * Forwards to Files.createDirectory and returns dir; the existence check and the creation are one
 * atomic step.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateDirectory {
    public static Path createDirectory(Path dir, FileAttribute[] attributes) throws IOException {
        // The parent must exist; an existing entry at dir throws FileAlreadyExistsException.
        return Files.createDirectory(dir, attributes);
    }
}
