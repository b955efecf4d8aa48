/*
 * Read-only property delegate that returns the SavedStateHandle entry for a fixed key, falling
 * back to a default supplied at construction.
 */
package app.fragment.args;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class PreferenceWithDefaultDelegate<V> {
  public final SavedStateHandle preferences;

  public final String key;

  public final V defaultValue;

  public PreferenceWithDefaultDelegate(final SavedStateHandle preferences,
      final String key, final V defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final V getValue(final Object thisRef, final KProperty<?> property) {
    V value = (V) preferences.get(key);
    // A key present with a null value also yields defaultValue, since absence and null are not
    // told apart.
    if (value == null) {
      value = defaultValue;
    }
    return value;
  }
}
