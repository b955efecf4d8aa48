/*
 * Read-only property delegate: getValue returns whatever the SavedStateHandle holds under the
 * fixed key, or null when the key is absent.
 */
package app.fragment.args;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class PreferenceStringDelegate<V> {
  public final SavedStateHandle preferences;

  public final String key;

  public PreferenceStringDelegate(final SavedStateHandle preferences,
      final String key) {
    this.preferences = preferences;
    this.key = key;
  }

  public final V getValue(final Object thisRef, final KProperty<?> property) {
    // V is unchecked here, so a stored value of another type fails only where the caller uses it.
    return preferences.<V>get(key);
  }
}
