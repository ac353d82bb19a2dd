/*
 * Returns the iterator of a SecureDirectoryStream, whose entries can then be opened relative to
 * the stream's open directory.
 */
package kotlin.io.path;

import java.nio.file.SecureDirectoryStream;
import java.util.Iterator;

public final class SecureDirectoryIterator {
    /**
     * Only one iterator per stream; a second call throws IllegalStateException.
     */
    public static Iterator iterator(SecureDirectoryStream secureDirectoryStream) {
        return secureDirectoryStream.iterator();
    }
}
