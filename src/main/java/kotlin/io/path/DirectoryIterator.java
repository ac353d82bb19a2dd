/*
 * Returns the stream's iterator; its entries come in no set order and never include the
 * directory's self or parent links.
 */
package kotlin.io.path;

import java.nio.file.DirectoryStream;
import java.util.Iterator;

public final class DirectoryIterator {
    /**
     * Calling iterator again on the same stream throws IllegalStateException.
     */
    public static Iterator iterator(DirectoryStream directoryStream) {
        return directoryStream.iterator();
    }
}
