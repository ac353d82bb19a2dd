/*
 * Forwards to Files.move and returns target; with ATOMIC_MOVE it moves in one step or throws
 * AtomicMoveNotSupportedException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Move {
    /**
     * Without REPLACE_EXISTING, an existing target throws FileAlreadyExistsException.
     */
    public static Path move(Path source, Path target, CopyOption[] options) throws IOException {
        return Files.move(source, target, options);
    }
}
