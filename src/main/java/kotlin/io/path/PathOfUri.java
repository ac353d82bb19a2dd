/*
 * Turns a URI into a Path through Paths.get; a URI the provider rejects throws
 * IllegalArgumentException.
 */
package kotlin.io.path;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathOfUri {
    public static Path get(URI uri) {
        // Throws FileSystemNotFoundException if the file system for the URI's scheme is not open.
        return Paths.get(uri);
    }
}
