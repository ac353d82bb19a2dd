package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.Path;

public final class n3_2 {
    public static boolean a(Path file) {
        // False if missing or undeterminable, and a later write may still fail.
        return Files.isWritable(file);
    }
}
