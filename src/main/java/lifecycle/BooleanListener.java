package lifecycle;

/**
 * Told when a watched on/off state changes, with its new value.
 */
public interface BooleanListener {
    void onChanged(boolean value);
}
