/*
 * Forwards to Files.readAttributes and returns a map from attribute name to value; unknown names
 * throw IllegalArgumentException, unsupported views UnsupportedOperationException.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Map;

public final class ReadAttributes {
    public static Map readAttributes(Path file, String attributes, LinkOption[] linkOptions) throws IOException {
        // Names take the form view:a,b, for example posix:permissions,owner; * reads every
        // attribute of the view.
        return Files.readAttributes(file, attributes, linkOptions);
    }
}
