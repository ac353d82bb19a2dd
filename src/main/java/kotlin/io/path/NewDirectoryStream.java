/*
 * Opens dir through Files.newDirectoryStream to list all of its entries, with no filter.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NewDirectoryStream {
    /**
     * The caller must close the stream, and it can be iterated only once.
     */
    public static DirectoryStream newDirectoryStream(Path dir) throws IOException {
        return Files.newDirectoryStream(dir);
    }
}
