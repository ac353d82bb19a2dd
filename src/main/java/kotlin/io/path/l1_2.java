package kotlin.io.path;

import java.nio.file.DirectoryStream;
import java.util.Iterator;

public final class l1_2 {
    /**
     * Calling iterator again on the same stream throws IllegalStateException.
     */
    public static Iterator a(DirectoryStream directoryStream) {
        Iterator iterator = directoryStream.iterator();
        return iterator;
    }
}
