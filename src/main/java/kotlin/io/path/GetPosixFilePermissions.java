/*
 * Returns the file's POSIX permissions from Files.getPosixFilePermissions as a set of
 * PosixFilePermission values, such as OWNER_READ.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Set;

public final class GetPosixFilePermissions {
    /**
     * Throws UnsupportedOperationException on non-POSIX file systems and follows links by default.
     */
    public static Set getPosixFilePermissions(Path file, LinkOption[] linkOptions) throws IOException {
        return Files.getPosixFilePermissions(file, linkOptions);
    }
}
