// Stand-in for Firebase Remote Config (no registry serves firebase-config): one local instance
// that keeps the settings the app gives it; there is no config server behind it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Makes the last fetched config the active one. This stand-in fetches nothing, so there is
     * never a newer config to activate and the task gives false.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
