package session;

/**
 * Session listeners' callbacks. Callback commits a picked value: CallbackAdapter's commitPicker
 * takes the date picker's state value as its time, redraws the wheels and tells the listener.
 */
public interface SessionListener {
    interface Callback {
        void commitPicker();
    }
}
