package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;

public final class p2_2 {
    public static Path a(Path file, UserPrincipal userPrincipal) throws IOException {
        // Throws UnsupportedOperationException when the file system has no owner attribute view.
        return Files.setOwner(file, userPrincipal);
    }
}
