package kotlin.io.path;

import java.nio.file.attribute.FileAttributeView;

public final class s2_2 {
    /**
     * Returns the common base interface of all file attribute views.
     */
    public static Class a() {
        return FileAttributeView.class;
    }

}
