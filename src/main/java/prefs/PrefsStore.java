/*
 * Wraps a SharedPreferences instance with synchronized typed getters and setters and implements
 * its change-listener callback. Each setter writes one key through an editor and apply(). Each
 * getter reads the raw value from getAll() and converts it with an AppUtils helper, so the typed
 * SharedPreferences getters are not used. onSharedPreferenceChanged posts a UiTask carrying the
 * listener list and the changed key to the dispatcher.
 */
package prefs;

import app.imageload.AppUtils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch3.DispatchMarker;
import app.dispatch3.EventDispatcher;
import app.network.UiTask;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stores profile values in shared preferences and notifies registered
 * listeners when a key changes.
 */
public final class PrefsStore implements Storage, SharedPreferences.OnSharedPreferenceChangeListener {


    public final @NonNull SharedPreferences prefs;
    /**
     * Raw list; onSharedPreferenceChanged treats its elements as PrefsCallback.
     */
    public final @NonNull List listeners;
    /**
     * Must be an EventDispatcher at runtime, since the change callback casts it.
     */
    public final @NonNull DispatchMarker dispatcher;


    public PrefsStore(@NonNull final SharedPreferences prefs,
                      @NonNull final DispatchMarker dispatcher) {

        this.listeners = Collections.synchronizedList(new ArrayList());

        this.prefs = prefs;
        this.dispatcher = dispatcher;

    }




    /**
     * Takes the value before the key, unlike putBoolean and putString.
     */
    public synchronized void putInt(final int value,
                                    final @NonNull String key) {

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();

    }

    public synchronized void putBoolean(final @NonNull String key,
                                        final boolean value) {

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }


    public synchronized void remove(final @NonNull String key) {

        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();

    }


    /**
     * Converts the raw value with toIntOrNull. A null result, as for a missing key, returns
     * defaultValue, which may itself be null.
     */
    public synchronized Integer getInt(final @NonNull String key,
                                       final @Nullable Integer defaultValue) {

        final Map<String, ?> all = prefs.getAll();

        final Integer value = AppUtils.toIntOrNull(all.get(key));

        return value != null ? value : defaultValue;

    }

    public synchronized void putString(final @NonNull String key,
                                       final @Nullable String value) {

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();

    }

    /**
     * The default is handed to toLongOrDefault instead of being applied here.
     */
    public synchronized Long getLong(final @NonNull String key,
                                     final @Nullable Long defaultValue) {

        final Map<String, ?> all = prefs.getAll();

        return AppUtils.toLongOrDefault(
                all.get(key),
                defaultValue);

    }

    public synchronized Boolean getBoolean(final @NonNull String key,
                                           final @Nullable Boolean defaultValue) {

        final Map<String, ?> all = prefs.getAll();

        return AppUtils.toBooleanOrDefault(
                all.get(key),
                defaultValue);

    }

    /**
     * Returns the stored JSON object, or a new empty one when nothing is
     * stored and {@code fallbackToEmpty} is set.
     */
    public synchronized JsonObjectAccess getJsonObject(final @NonNull String key,
                                                       final boolean fallbackToEmpty) {

        final Map<String, ?> all = prefs.getAll();

        final String valueStr = AppUtils.toStringOrNull(all.get(key));
        final JsonObjectAccess value = AppUtils.toJsonObject(valueStr);

        // With fallbackToEmpty false, a null from toJsonObject is returned as null.
        return value == null && fallbackToEmpty ? JsonObjectWrapper.empty() : value;

    }


    /**
     * Stores the object in its toString() form, which getJsonObject parses back when read under
     * the same key.
     */
    public synchronized void putIdentifier(final @NonNull JsonObjectAccess value,
                                           final @NonNull String key) {

        final String valueStr = value.toString();

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, valueStr);
        editor.apply();

    }

    public synchronized String getString(final @NonNull String key,
                                         final @Nullable String defaultValue) {

        final Map<String, ?> all = prefs.getAll();

        final String value = AppUtils.toStringOrNull(all.get(key));

        return value != null ? value : defaultValue;

    }


    /**
     * Takes the value before the key, as putInt does.
     */
    public synchronized void putLong(final long value,
                                     final @NonNull String key) {

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();

    }



    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // OnSharedPreferenceChangeListener region
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @implNote This notifies any registered listeners that a key has changed.
     */
    @Override
    public synchronized void onSharedPreferenceChanged(final @Nullable SharedPreferences sharedPreferences,
                                                       final @NonNull String key) {

        // Posts nothing when the list is empty. Otherwise a UiTask with this store, the literal 2,
        // the listeners and the key goes to the dispatcher.
        final List<PrefsCallback> listeners = AppUtils.copyListSafely(this.listeners);

        if (listeners.isEmpty()) {
            return;
        }

        final UiTask task = new UiTask(this, 2, listeners, key);
        ((EventDispatcher) dispatcher).post(task);

    }
}
