package app.livedata;

/**
 * Integer observable whose constructor passes any Object straight to ObservableValue.
 */
public final class IntValue extends ObservableValue<Integer> {
    public IntValue(Object initialValue) {
        super((Integer) initialValue);
    }
}
