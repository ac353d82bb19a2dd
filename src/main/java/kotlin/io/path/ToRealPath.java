/*
 * Resolves path to its real absolute form through Path.toRealPath, with links followed unless
 * NOFOLLOW_LINKS is given, yet declares no throws clause.
 */
package kotlin.io.path;

import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class ToRealPath {
    public static Path toRealPath(Path path, LinkOption[] linkOptions) {
        try {
            return path.toRealPath(linkOptions);
        } catch (Throwable thrown) {
            // Rethrows the original IOException unwrapped, so callers still see it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
