/*
 * Casts an untyped object to the raw DirectoryStream type for callers that hold it as Object.
 */
package kotlin.io.path;

import java.nio.file.DirectoryStream;

public final class AsDirectoryStream {
    /**
     * Unchecked cast: null passes through, and any other type throws ClassCastException.
     */
    public static DirectoryStream asDirectoryStream(Object obj) {
        return (DirectoryStream) obj;
    }
}
