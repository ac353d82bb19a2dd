/*
 * Supplies FileVisitResult.TERMINATE to code that walks a file tree.
 */
package kotlin.io.path;

import java.nio.file.FileVisitResult;

public final class Terminate {
    /**
     * Returned from a visitor, this stops the whole walk immediately.
     */
    public static java.nio.file.FileVisitResult terminate() {
        return FileVisitResult.TERMINATE;
    }
}
