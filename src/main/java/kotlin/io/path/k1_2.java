package kotlin.io.path;

import java.nio.file.SecureDirectoryStream;
import java.util.Iterator;

public final class k1_2 {
    /**
     * Only one iterator per stream; a second call throws IllegalStateException.
     */
    public static Iterator a(SecureDirectoryStream secureDirectoryStream) {
        Iterator iterator = secureDirectoryStream.iterator();
        return iterator;
    }
}
