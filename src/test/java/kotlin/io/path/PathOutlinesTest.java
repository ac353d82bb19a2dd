package kotlin.io.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.CopyOption;
import java.nio.file.DirectoryStream;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

public class PathOutlinesTest {

    private static final FileAttribute[] NO_ATTRIBUTES = new FileAttribute[0];
    private static final LinkOption[] NO_LINK_OPTIONS = new LinkOption[0];

    @Test
    public void fileLifecycleRunsThroughTheOutlines() throws Exception {
        Path dir = k3_2.a("outlines", NO_ATTRIBUTES);
        Path sub = h3_2.a(m1_2.a(dir, "sub"), NO_ATTRIBUTES);
        Path file = f3_2.a(m1_2.a(sub, "a.txt"), NO_ATTRIBUTES);
        c1_2.a(file, "one\ntwo\n".getBytes(StandardCharsets.UTF_8), new OpenOption[0]);

        assertEquals(Arrays.asList("one", "two"), a1_2.a(file, StandardCharsets.UTF_8));
        assertEquals(8L, v2_2.a(file));
        assertTrue(x2_2.a(file, NO_LINK_OPTIONS));
        assertFalse(x2_2.a(sub, NO_LINK_OPTIONS));

        Path moved = j2_2.a(file, m1_2.a(sub, "b.txt"), new CopyOption[0]);
        assertTrue(b3_2.a(file, NO_LINK_OPTIONS));

        try (DirectoryStream<?> entries = g1_2.a(i3_2.a(sub, "*.txt"))) {
            Iterator<?> it = l1_2.a(entries);
            assertEquals(moved, it.next());
            assertFalse(it.hasNext());
        }

        r2_2.a(moved);
        r2_2.a(sub);
        r2_2.a(dir);
        assertTrue(b3_2.a(dir, NO_LINK_OPTIONS));
    }
}
