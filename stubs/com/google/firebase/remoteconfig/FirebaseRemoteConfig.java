// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig). There is no server:
// a fetch completes successfully with no values, and the app sets no in-app defaults, so every getter gives the
// static default (false, "").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_VALUES = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activatedValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored but never read: fetches here ignore timeout and minimum interval, unlike
        // Firebase, which applies both.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Fetches the server's values (there are none here) and activates them; true if the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = Collections.emptyMap();
        boolean changed = !fetched.equals(activatedValues);
        activatedValues.clear();
        activatedValues.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(String key) {
        String value = activatedValues.get(key);
        return value != null && TRUE_VALUES.matcher(value).matches();
    }

    public synchronized String getString(String key) {
        String value = activatedValues.get(key);
        return value != null ? value : "";
    }
}
