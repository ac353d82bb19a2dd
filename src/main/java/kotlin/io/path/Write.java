/*
 * Forwards to Files.write and returns file, writing every byte and closing the file even when the
 * write fails.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class Write {
    /**
     * With no options, creates the file or truncates it before writing the bytes.
     */
    public static Path write(Path file, byte[] bytes, OpenOption[] openOptions) throws IOException {
        return Files.write(file, bytes, openOptions);
    }
}
