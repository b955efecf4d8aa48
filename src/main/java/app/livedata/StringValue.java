package app.livedata;

/**
 * String observable whose constructor passes any Object straight to ObservableValue.
 */
public final class StringValue extends ObservableValue<String> {
    public StringValue(Object initialValue) {
        super((String) initialValue);
    }
}
