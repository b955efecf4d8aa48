package androidx.databinding;

/**
 * Stand-in for the data binding library's observable object (the library is only on Google's
 * repository): callbacks registered here are told when a property changes.
 */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
