/*
 * Forwards to Files.createTempFile and returns a new empty file named from prefix, a generated
 * part and suffix; prefix may be null.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class CreateTempFile {
    public static Path createTempFile(String prefix, String suffix, FileAttribute[] fileAttributes) throws IOException {
        // Uses the default temporary directory; a null suffix means .tmp.
        return Files.createTempFile(prefix, suffix, fileAttributes);
    }
}
