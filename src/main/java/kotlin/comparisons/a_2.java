package kotlin.comparisons;

import kotlin.g1_2;

/**
 * Only static forwarders to h_2 and g_2; the private constructor prevents instances.
 */
public final class a_2 extends i_2 {
    private a_2() {}
    @g1_2(
            version = "1.1"
    )
    @z8.d_2
    public static java.lang.Comparable X(@z8.d_2 java.lang.Comparable a, @z8.d_2 java.lang.Comparable b) {
        return h_2.X(a, b);
    }

    public static int l(@z8.e_2 java.lang.Comparable a, @z8.e_2 java.lang.Comparable b) {
        return g_2.l(a, b);
    }

    @z8.d_2
    public static java.util.Comparator q() {
        return g_2.q();
    }

    @z8.d_2
    public static java.util.Comparator x() {
        return g_2.x();
    }
}
