/*
 * Takes one file through create, write, read, size, move, glob listing and delete, calling a Java
 * class in kotlin.io.path for each path operation. Each step uses the last step's path. The
 * deletes go innermost first, so each directory is already emptied when its turn comes.
 */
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
        Path dir = CreateTempDirectory.createTempDirectory("outlines", NO_ATTRIBUTES);
        Path sub = CreateDirectory.createDirectory(Resolve.resolve(dir, "sub"), NO_ATTRIBUTES);
        Path file = CreateFile.createFile(Resolve.resolve(sub, "a.txt"), NO_ATTRIBUTES);
        // Eight bytes, "one", newline, "two", newline, which the size check below expects.
        Write.write(file, "one\ntwo\n".getBytes(StandardCharsets.UTF_8), new OpenOption[0]);

        // The trailing newline ends the last line without adding an empty one.
        assertEquals(Arrays.asList("one", "two"), ReadAllLines.readAllLines(file, StandardCharsets.UTF_8));
        assertEquals(8L, Size.size(file));
        assertTrue(IsRegularFile.isRegularFile(file, NO_LINK_OPTIONS));
        assertFalse(IsRegularFile.isRegularFile(sub, NO_LINK_OPTIONS));

        Path moved = Move.move(file, Resolve.resolve(sub, "b.txt"), new CopyOption[0]);
        assertTrue(NotExists.notExists(file, NO_LINK_OPTIONS));

        // After the move, only b.txt matches "*.txt". try-with-resources closes the stream even
        // when an assertion fails.
        try (DirectoryStream<?> entries = AsDirectoryStream.asDirectoryStream(NewGlobDirectoryStream.newDirectoryStream(sub, "*.txt"))) {
            Iterator<?> it = DirectoryIterator.iterator(entries);
            assertEquals(moved, it.next());
            assertFalse(it.hasNext());
        }

        Delete.delete(moved);
        Delete.delete(sub);
        Delete.delete(dir);
        assertTrue(NotExists.notExists(dir, NO_LINK_OPTIONS));
    }
}
