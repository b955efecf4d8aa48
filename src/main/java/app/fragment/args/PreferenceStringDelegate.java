package app.fragment.args;

import androidx.lifecycle.EP_2;

import reflection.PropertyRef;

public final class PreferenceStringDelegate<V> {
  public final EP_2 preferences;

  public final String key;

  public PreferenceStringDelegate(final EP_2 preferences,
      final String key) {
    this.preferences = preferences;
    this.key = key;
  }

  public final V getValue(final Object thisRef, final PropertyRef<?> property) {
    return preferences.<V>ab(key);
  }
}
