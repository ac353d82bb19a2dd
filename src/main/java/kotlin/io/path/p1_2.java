package kotlin.io.path;

import java.nio.file.FileVisitResult;

public final class p1_2 {
    public static FileVisitResult a() {
        // Skips the directory's entries; it only has effect when returned from preVisitDirectory.
        return FileVisitResult.SKIP_SUBTREE;
    }
}
