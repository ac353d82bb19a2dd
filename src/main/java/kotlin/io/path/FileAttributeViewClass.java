/*
 * Supplies the FileAttributeView class object to callers that pass view types as Class values.
 */
package kotlin.io.path;

import java.nio.file.attribute.FileAttributeView;

public final class FileAttributeViewClass {
    /**
     * Returns the common base interface of all file attribute views.
     */
    public static Class fileAttributeViewClass() {
        return FileAttributeView.class;
    }

}
