package androidx.databinding;

/**
 * Written by hand: the data-binding compiler that would generate it does not run in this build.
 * The app has no binding adapters that need a component instance.
 */
public interface DataBindingComponent {
}
