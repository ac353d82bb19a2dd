package kotlin.comparisons;

import kotlin.SinceKotlin;

/**
 * Only static forwarders to h_2 and g_2; the private constructor prevents instances.
 */
public final class a_2 {
    private a_2() {}
    @SinceKotlin(
            version = "1.1"
    )
    @org.jetbrains.annotations.NotNull
    public static java.lang.Comparable X(@org.jetbrains.annotations.NotNull java.lang.Comparable a, @org.jetbrains.annotations.NotNull java.lang.Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    public static int l(@org.jetbrains.annotations.Nullable java.lang.Comparable a, @org.jetbrains.annotations.Nullable java.lang.Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    @org.jetbrains.annotations.NotNull
    public static java.util.Comparator q() {
        return ComparisonsKt.naturalOrder();
    }

    @org.jetbrains.annotations.NotNull
    public static java.util.Comparator x() {
        return ComparisonsKt.reverseOrder();
    }
}
