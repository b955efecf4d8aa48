package androidx.databinding;

/**
 * Stand-in for the data binding library's DataBindingComponent (the library is only on Google's
 * repository): the component that the generated mappers hand to each binding. The project's layouts
 * use no binding adapters of their own, so it declares no getters.
 */
public interface DataBindingComponent {
}
