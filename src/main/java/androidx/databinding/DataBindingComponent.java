// Data binding's build-generated glue, written by hand (no Android Gradle plugin here): the app sets no binding adapters.
package androidx.databinding;

/**
 * Declares no adapter getters, so the bindings that receive it get nothing from it.
 */
public interface DataBindingComponent {
}
