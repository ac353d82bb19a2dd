/*
 * Forwards to Files.isReadable, which checks that the file exists and the JVM may read it.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class IsReadable {
    public static boolean isReadable(Path file) {
        // False if the file is missing or readability cannot be determined.
        return Files.isReadable(file);
    }
}
