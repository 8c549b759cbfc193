package androidx.databinding;

/**
 * Written by hand in place of the one the data binding compiler generates: one getter per class
 * holding non-static @BindingAdapter methods. The tree's binding adapters are all static (Kotlin
 * top-level functions), so there is none.
 */
public interface DataBindingComponent {
}
