package kotlin.io.path;

import java.nio.file.DirectoryStream;

public final class g1_2 {
    /**
     * Unchecked cast: null passes through, and any other type throws ClassCastException.
     */
    public static DirectoryStream a(Object obj) {
        return (DirectoryStream) obj;
    }
}
