/*
 * Forwards to Files.setPosixFilePermissions, replacing all of the file's permissions with the set
 * and returning file; non-PosixFilePermission elements throw ClassCastException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class SetPosixFilePermissions {
    public static Path setPosixFilePermissions(Path file, Set permissions) throws IOException {
        // Throws UnsupportedOperationException when the file system has no POSIX attribute view.
        return Files.setPosixFilePermissions(file, permissions);
    }
}
