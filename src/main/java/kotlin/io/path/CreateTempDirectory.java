/*
 * Forwards to Files.createTempDirectory and returns the new directory, whose generated name starts
 * with prefix, or has no prefix when it is null.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateTempDirectory {
    public static Path createTempDirectory(String prefix, FileAttribute[] fileAttributes) throws IOException {
        // Created under the default temporary-file directory and not removed automatically.
        return Files.createTempDirectory(prefix, fileAttributes);
    }
}
