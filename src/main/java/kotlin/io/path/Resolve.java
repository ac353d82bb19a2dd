/*
 * Joins other onto what through Path.resolve; an empty other returns what.
 */
package kotlin.io.path;

import java.nio.file.Path;

public final class Resolve {
    public static Path resolve(Path what, String other) {
        // An absolute other replaces what entirely instead of being appended to it.
        return what.resolve(other);
    }
}
