package kotlin.io.path;

import java.nio.file.Path;

public final class q2_2 {
    public static Path a(Path path) {
        // Neither normalizes nor resolves links; a relative path is joined to the current
        // directory.
        return path.toAbsolutePath();
    }
}
