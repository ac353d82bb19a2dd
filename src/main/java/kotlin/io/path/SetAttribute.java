/*
 * Forwards to Files.setAttribute and returns file; the name takes view:name form, and an
 * unrecognized name throws IllegalArgumentException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class SetAttribute {
    public static Path setAttribute(Path file, String attribute, Object value, LinkOption[] linkOptions) throws IOException {
        // The value must match the attribute's type, or ClassCastException is thrown.
        return Files.setAttribute(file, attribute, value, linkOptions);
    }
}
