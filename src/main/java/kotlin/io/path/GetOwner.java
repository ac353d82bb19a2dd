/*
 * Forwards to Files.getOwner; a file system without an owner attribute view throws
 * UnsupportedOperationException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;

public final class GetOwner {
    public static UserPrincipal getOwner(Path file, LinkOption[] linkOptions) throws IOException {
        // Without NOFOLLOW_LINKS, this gives the owner of a symbolic link's target.
        return Files.getOwner(file, linkOptions);
    }
}
