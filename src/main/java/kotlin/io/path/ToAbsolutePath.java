/*
 * Forwards to Path.toAbsolutePath; a path that is already absolute is returned unchanged.
 */
package kotlin.io.path;

import java.nio.file.Path;

public final class ToAbsolutePath {
    public static Path toAbsolutePath(Path path) {
        // Neither normalizes nor resolves links; a relative path is joined to the current
        // directory.
        return path.toAbsolutePath();
    }
}
