package androidx.databinding;

/** Stands for the interface that the data binding compiler generates. */
public interface DataBindingComponent {
}
