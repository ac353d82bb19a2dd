package kotlin.io.path;

import java.nio.file.Path;

public final class n1_2 {
    public static boolean a(Path self, Path other) {
        // Compares whole name elements, not characters: /ab does not start with /a.
        return self.startsWith(other);
    }
}
