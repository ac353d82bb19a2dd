package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class k2_2 {
    public static Path a(Path link, Path existing) throws IOException {
        // Creates a hard link; the new link comes first, then the existing file.
        return Files.createLink(link, existing);
    }
}
