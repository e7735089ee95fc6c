package androidx.databinding;

/**
 * The interface the data-binding compiler generates for each app (it is not in the runtime
 * library). It lists the classes of instance binding adapters; the app's binding adapters are
 * all static, so it has no members.
 */
public interface DataBindingComponent {
}
