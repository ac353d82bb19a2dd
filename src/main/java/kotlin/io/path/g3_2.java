package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class g3_2 {
    public static Object a(Path file, String string, LinkOption[] linkOptions) throws IOException {
        // The attribute name takes the form view:name, and a bare name uses the basic view.
        return Files.getAttribute(file, string, linkOptions);
    }
}
