/*
 * Forwards to Files.size, returning the file's byte count; a missing file throws IOException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Size {
    public static long size(Path file) throws IOException {
        // Size in bytes, which can differ from content length for non-regular files.
        return Files.size(file);
    }
}
