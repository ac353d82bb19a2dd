/*
 * Compares two objects with ComparisonsKt.compareValuesBy, trying the selectors in order until one
 * yields unequal values; when all are equal the result is 0.
 */
package kotlin.comparisons;

public final class CompareByComparator implements java.util.Comparator {
    public final kotlin.jvm.functions.Function1[] selectors;

    /**
     * Keeps the caller's array, not a copy, so later edits change the ordering.
     */
    public CompareByComparator(kotlin.jvm.functions.Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValuesBy(a, b, this.selectors);
    }
}
