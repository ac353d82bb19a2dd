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
        assertEquals(5, a_2.X(3, 5));
        assertTrue(a_2.l(null, 1) < 0);
        assertEquals(0, a_2.l("a", "a"));
        List<Integer> values = new ArrayList<>(Arrays.asList(2, 3, 1));
        values.sort(a_2.q());
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(a_2.x());
        assertEquals(Arrays.asList(3, 2, 1), values);
    }

    @Test
    public void compareBySelectorsFallsThroughToTheNextSelector() {
        Function1<String, Comparable<?>> length = String::length;
        Function1<String, Comparable<?>> text = s -> s;
        Function1[] selectors = {length, text};
        List<String> words = new ArrayList<>(Arrays.asList("bb", "c", "ab", "a"));
        words.sort(new c_2(selectors));
        assertEquals(Arrays.asList("a", "c", "ab", "bb"), words);

        // The comparator keeps the caller's array, so a later edit changes the ordering.
        selectors[0] = text;
        words.sort(new c_2(selectors));
        assertEquals(Arrays.asList("a", "ab", "bb", "c"), words);
    }
}
