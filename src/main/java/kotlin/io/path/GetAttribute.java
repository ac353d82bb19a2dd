/*
 * Forwards to Files.getAttribute; an unavailable view throws UnsupportedOperationException and an
 * unrecognized name throws IllegalArgumentException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class GetAttribute {
    public static Object getAttribute(Path file, String attribute, LinkOption[] linkOptions) throws IOException {
        // The attribute name takes the form view:name, and a bare name uses the basic view.
        return Files.getAttribute(file, attribute, linkOptions);
    }
}
