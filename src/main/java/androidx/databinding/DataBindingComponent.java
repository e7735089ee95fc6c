package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the component that would hold instance
 * binding adapters. Every adapter here is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
