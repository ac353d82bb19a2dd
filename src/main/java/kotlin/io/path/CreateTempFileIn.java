/*
 * Forwards to Files.createTempFile to make a file with a generated name in dir and returns its
 * path; it is never deleted automatically.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateTempFileIn {
    public static Path createTempFile(Path dir, String prefix, String suffix, FileAttribute[] fileAttributes) throws IOException {
        // A null suffix defaults to .tmp; the file is created empty inside dir.
        return Files.createTempFile(dir, prefix, suffix, fileAttributes);
    }
}
