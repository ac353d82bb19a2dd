/*
 * Gives the FileVisitResult that tells a file tree walk not to enter a directory.
 */
package kotlin.io.path;

import java.nio.file.FileVisitResult;

public final class SkipSubtree {
    public static FileVisitResult skipSubtree() {
        // Skips the directory's entries; it only has effect when returned from preVisitDirectory.
        return FileVisitResult.SKIP_SUBTREE;
    }
}
