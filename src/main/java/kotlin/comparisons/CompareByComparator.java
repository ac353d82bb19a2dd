package kotlin.comparisons;

public final class c_2 implements java.util.Comparator {
    public final kotlin.jvm.functions.Function1[] a;

    /**
     * Keeps the caller's array, not a copy, so later edits change the ordering.
     */
    public c_2(kotlin.jvm.functions.Function1[] selectors) {
        this.a = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValuesBy(a, b, this.a);
    }
}
