package kotlin.io.path;

import java.nio.file.FileVisitResult;

public final class e1_2 {
    /**
     * Returned from a visitor, this stops the whole walk immediately.
     */
    public static java.nio.file.FileVisitResult a() {
        return FileVisitResult.TERMINATE;
    }
}
