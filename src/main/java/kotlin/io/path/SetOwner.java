/*
 * Forwards to Files.setOwner, which makes userPrincipal the owner of file and returns file.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;

public final class SetOwner {
    public static Path setOwner(Path file, UserPrincipal userPrincipal) throws IOException {
        // Throws UnsupportedOperationException when the file system has no owner attribute view.
        return Files.setOwner(file, userPrincipal);
    }
}
