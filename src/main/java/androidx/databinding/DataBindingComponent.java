package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app: one getter per class
 * holding instance binding adapters. The app's layouts use static adapters only, so it is empty.
 */
public interface DataBindingComponent {
}
