package kotlin.io.path;

import java.io.IOException;
import java.nio.file.SecureDirectoryStream;

public final class j1_2 {
    public static java.nio.file.SecureDirectoryStream a(SecureDirectoryStream secureDirectoryStream, Object path, java.nio.file.LinkOption[] linkOptions) throws IOException {
        // A relative path resolves against this stream's open directory; the caller must close it.
        return secureDirectoryStream.newDirectoryStream(path, linkOptions);
    }
}
