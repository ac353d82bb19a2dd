package kotlin.io.path;

import java.nio.file.Path;

public final class m1_2 {
    public static Path a(Path what, String other) {
        // An absolute other replaces what entirely instead of being appended to it.
        Path resolvingPath = what.resolve(other);
        return resolvingPath;
    }
}
