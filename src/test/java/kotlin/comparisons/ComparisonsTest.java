/*
 * Checks that the Comparisons facade's static methods give Kotlin's comparison results. Also
 * checks that CompareByComparator compares by each selector in turn, moving to the next one only
 * on a tie, and reads the very array it was given.
 */
package kotlin.comparisons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class ComparisonsTest {

    @Test
    public void facadeForwardsToTheStandardLibrary() {
        assertEquals(5, Comparisons.maxOf(3, 5));
        // compareValues puts null before any value, so null against 1 is negative.
        assertTrue(Comparisons.compareValues(null, 1) < 0);
        assertEquals(0, Comparisons.compareValues("a", "a"));
        List<Integer> values = new ArrayList<>(Arrays.asList(2, 3, 1));
        values.sort(Comparisons.naturalOrder());
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(Comparisons.reverseOrder());
        assertEquals(Arrays.asList(3, 2, 1), values);
    }

    @Test
    public void compareBySelectorsFallsThroughToTheNextSelector() {
        Function1<String, Comparable<?>> length = String::length;
        Function1<String, Comparable<?>> text = s -> s;
        Function1[] selectors = {length, text};
        List<String> words = new ArrayList<>(Arrays.asList("bb", "c", "ab", "a"));
        // Length comes first. "c" and "a" tie at 1 and fall through to text, giving "a" before
        // "c"; "ab" comes before "bb" at length 2.
        words.sort(new CompareByComparator(selectors));
        assertEquals(Arrays.asList("a", "c", "ab", "bb"), words);

        // The comparator keeps the caller's array, so a later edit changes the ordering.
        selectors[0] = text;
        words.sort(new CompareByComparator(selectors));
        assertEquals(Arrays.asList("a", "ab", "bb", "c"), words);
    }
}
