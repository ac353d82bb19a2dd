package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class n2_2 {
    public static Path a(Path file, String string, Object obj, LinkOption[] linkOptions) throws IOException {
        // The value must match the attribute's type, or ClassCastException is thrown.
        return Files.setAttribute(file, string, obj, linkOptions);
    }
}
