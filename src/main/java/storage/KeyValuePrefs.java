/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. It offers typed
 * getters and setters, plus list storage as Gson JSON text. Each write opens its own editor and
 * calls apply(), so reads see it at once while the disk write happens in the background. Two puts
 * are never one atomic change. Lists round-trip through putList and getList, with an array class
 * standing in for the generic element type.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's key-value store (one private SharedPreferences file). Lists are kept as JSON text.
 * Values the callers encrypt arrive here already encrypted.
 */
public class KeyValuePrefs {
    private static final String PREFS_NAME = "pa_preferences";

    /**
     * volatile makes the double-checked getInstance see a fully built object, not a reference
     * published before the constructor finished.
     */
    private static volatile KeyValuePrefs instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private KeyValuePrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from building two.
     * ApplicationManager's app context must be available by the first call.
     */
    public static KeyValuePrefs getInstance() {
        if (instance == null) {
            synchronized (KeyValuePrefs.class) {
                if (instance == null) {
                    instance = new KeyValuePrefs(ApplicationManager.getAppContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Stores the list as a JSON array. A null list removes the key.
     */
    public <T> void putList(String key, List<T> list) {
        // A null list removes the key instead of storing the JSON text null, so contains(key)
        // turns false.
        if (list == null) {
            remove(key);
        } else {
            putString(key, gson.toJson(list));
        }
    }

    /**
     * Reads a list stored by putList. A missing key or unreadable text gives an empty list.
     */
    public <T> List<T> getList(String key, Class<T[]> arrayClass) {
        // Example: stored text ["a","b"] read with String[].class gives [a, b]. Empty text gives
        // an empty list, and so does the text null, which Gson parses to a null array.
        String json = prefs.getString(key, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            T[] items = gson.fromJson(json, arrayClass);
            // Arrays.asList is fixed-size; copying it into an ArrayList lets callers add to and
            // remove from the result.
            return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Removes every key in this file, whoever wrote it.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
