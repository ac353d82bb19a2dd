/*
 * Opens a directory through SecureDirectoryStream.newDirectoryStream, so the new stream is tied to
 * a directory found from an already open one.
 */
package kotlin.io.path;

import java.io.IOException;
import java.nio.file.SecureDirectoryStream;

public final class SecureNewDirectoryStream {
    public static java.nio.file.SecureDirectoryStream newDirectoryStream(SecureDirectoryStream secureDirectoryStream, Object path, java.nio.file.LinkOption[] linkOptions) throws IOException {
        // A relative path resolves against this stream's open directory; the caller must close it.
        return secureDirectoryStream.newDirectoryStream(path, linkOptions);
    }
}
