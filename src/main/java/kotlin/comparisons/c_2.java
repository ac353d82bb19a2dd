package kotlin.comparisons;

public final class c_2 implements java.util.Comparator {
    public final d8.l_2[] a;

    /**
     * Keeps the caller's array, not a copy, so later edits change the ordering.
     */
    public c_2(d8.l_2[] selectors) {
        this.a = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        return g_2.e(this.a, a, b);
    }
}
