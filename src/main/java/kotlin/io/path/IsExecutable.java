/*
 * Forwards to Files.isExecutable, which checks that the file exists and the JVM may execute it.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class IsExecutable {
    /**
     * False when the file is missing or the check cannot be made; the answer can be stale.
     */
    public static boolean isExecutable(Path file) {
        return Files.isExecutable(file);
    }
}
