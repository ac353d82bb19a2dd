package kotlin.io.path;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class l3_2 {
    public static Path a(URI uri) {
        // Throws FileSystemNotFoundException if the file system for the URI's scheme is not open.
        Path uriPath = Paths.get(uri);
        return uriPath;
    }
}
