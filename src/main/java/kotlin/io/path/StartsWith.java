/*
 * Tests through Path.startsWith whether other is a leading run of self's name elements.
 */
package kotlin.io.path;

import java.nio.file.Path;

public final class StartsWith {
    public static boolean startsWith(Path self, Path other) {
        // Compares whole name elements, not characters: /ab does not start with /a.
        return self.startsWith(other);
    }
}
