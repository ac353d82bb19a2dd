/*
 * Forwards to Files.createFile, which makes a new empty file and returns it; the existence check
 * and creation are atomic.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateFile {
    /**
     * Throws FileAlreadyExistsException if the path exists, so it never overwrites.
     */
    public static Path createFile(Path file, FileAttribute[] fileAttributes) throws IOException {
        return Files.createFile(file, fileAttributes);
    }
}
