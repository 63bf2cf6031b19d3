package androidx.databinding;

/**
 * The component that hands binding adapters their instances. This app's adapters are all static, so
 * it declares none.
 */
public interface DataBindingComponent {
}
