/*
 * Casts an untyped object to FileAttributeView so callers can use it as a file attribute view.
 */
package kotlin.io.path;

import java.nio.file.attribute.FileAttributeView;

public final class AsFileAttributeView {
    public static FileAttributeView asFileAttributeView(Object obj) {
        // Unchecked cast: null passes through, and any other non-view object throws
        // ClassCastException.
        return (FileAttributeView) obj;
    }
}
