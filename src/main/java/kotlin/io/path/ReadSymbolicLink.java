/*
 * Forwards to Files.readSymbolicLink, which reads the link's own content and never follows it.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ReadSymbolicLink {
    public static Path readSymbolicLink(Path link) throws IOException {
        // Returns the link's stored target unresolved, which may be relative or dangling.
        return Files.readSymbolicLink(link);
    }
}
