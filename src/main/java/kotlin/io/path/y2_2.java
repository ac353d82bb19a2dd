package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Map;

public final class y2_2 {
    public static Map a(Path file, String string, LinkOption[] linkOptions) throws IOException {
        // Names take the form view:a,b, for example posix:permissions,owner; * reads every
        // attribute of the view.
        return Files.readAttributes(file, string, linkOptions);
    }
}
