package kotlin.io.path;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class j2_2 {
    /**
     * Without REPLACE_EXISTING, an existing target throws FileAlreadyExistsException.
     */
    public static Path a(Path source, Path target, CopyOption[] options) throws IOException {
        return Files.move(source, target, options);
    }
}
