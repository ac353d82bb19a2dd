package kotlin.io.path;

import java.nio.file.attribute.FileAttributeView;

public final class u2_2 {
    public static FileAttributeView a(Object obj) {
        // Unchecked cast: null passes through, and any other non-view object throws
        // ClassCastException.
        return (FileAttributeView) obj;
    }
}
