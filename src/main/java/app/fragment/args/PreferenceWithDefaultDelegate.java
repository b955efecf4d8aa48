package app.fragment.args;

import androidx.lifecycle.EP_2;

import reflection.PropertyRef;

public final class PreferenceWithDefaultDelegate<V> {
  public final EP_2 preferences;

  public final String key;

  public final V defaultValue;

  public PreferenceWithDefaultDelegate(final EP_2 preferences,
      final String key, final V defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final V getValue(final Object thisRef, final PropertyRef<?> property) {
    V value = (V) preferences.ab(key);
    if (value == null) {
      value = defaultValue;
    }
    return value;
  }
}
