package androidx.databinding;

/**
 * The binding component type the data-binding runtime names. The app declares no binding
 * adapters with instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
