/*
 * Forwards to Files.getFileStore, which returns the store, such as a partition or volume, that
 * holds the file.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;

public final class GetFileStore {
    /**
     * Throws IOException when the store cannot be obtained, such as for a missing file.
     */
    public static FileStore getFileStore(Path file) throws IOException {
        return Files.getFileStore(file);
    }
}
