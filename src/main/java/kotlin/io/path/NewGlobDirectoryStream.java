/*
 * Opens dir through Files.newDirectoryStream, keeping only entries whose names match glob, such as
 * *.txt; an invalid glob throws PatternSyntaxException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NewGlobDirectoryStream {
    public static DirectoryStream newDirectoryStream(Path dir, String glob) throws IOException {
        // The glob matches entry file names only, not full paths; the caller must close.
        return Files.newDirectoryStream(dir, glob);
    }
}
