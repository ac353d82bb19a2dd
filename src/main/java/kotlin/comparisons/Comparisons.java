/*
 * Static Java entry points for Kotlin's value comparisons and its natural and reverse orderings.
 */
package kotlin.comparisons;

import kotlin.SinceKotlin;

/**
 * Only static forwarders to ComparisonsKt; the private constructor prevents instances.
 */
public final class Comparisons {
    private Comparisons() {}
    @SinceKotlin(
            version = "1.1"
    )
    @org.jetbrains.annotations.NotNull
    public static java.lang.Comparable maxOf(@org.jetbrains.annotations.NotNull java.lang.Comparable a, @org.jetbrains.annotations.NotNull java.lang.Comparable b) {
        // When a and b compare equal, maxOf returns a.
        return ComparisonsKt.maxOf(a, b);
    }

    public static int compareValues(@org.jetbrains.annotations.Nullable java.lang.Comparable a, @org.jetbrains.annotations.Nullable java.lang.Comparable b) {
        // Nulls are allowed: null sorts before any non-null value, and two nulls compare as 0.
        return ComparisonsKt.compareValues(a, b);
    }

    @org.jetbrains.annotations.NotNull
    public static java.util.Comparator naturalOrder() {
        // The natural order compares values with their own compareTo.
        return ComparisonsKt.naturalOrder();
    }

    @org.jetbrains.annotations.NotNull
    public static java.util.Comparator reverseOrder() {
        return ComparisonsKt.reverseOrder();
    }
}
