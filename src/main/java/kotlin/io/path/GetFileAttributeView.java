/*
 * Forwards to Files.getFileAttributeView, returning a view of the requested type; links are
 * followed unless NOFOLLOW_LINKS is given.
 */
package kotlin.io.path;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttributeView;

public final class GetFileAttributeView {
    public static FileAttributeView getFileAttributeView(Path file, Class type, LinkOption[] linkOptions) {
        // Returns null instead of throwing when the requested view type is unsupported.
        return Files.getFileAttributeView(file, type, linkOptions);
    }
}
