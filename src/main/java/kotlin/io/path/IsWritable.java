/*
 * Forwards to Files.isWritable, which checks existence and the JVM's write permission for the
 * file.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class IsWritable {
    public static boolean isWritable(Path file) {
        // False if missing or undeterminable, and a later write may still fail.
        return Files.isWritable(file);
    }
}
