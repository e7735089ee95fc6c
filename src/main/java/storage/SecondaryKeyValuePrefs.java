package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.v2.data.model.VelroMex;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The legacy store: the app's default SharedPreferences, where older versions kept the quick
 * dials (JSON array under "quick_dial"). Only read.
 */
public class SecondaryKeyValuePrefs {
    private static volatile SecondaryKeyValuePrefs instance;

    private final SharedPreferences prefs;

    private SecondaryKeyValuePrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SecondaryKeyValuePrefs getInstance() {
        return getInstance(ApplicationManager.getAppContext());
    }

    public static SecondaryKeyValuePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SecondaryKeyValuePrefs.class) {
                if (instance == null) {
                    instance = new SecondaryKeyValuePrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * The stored quick dials, or an empty list when there are none or the text is unreadable.
     */
    public List<VelroMex> getQuickDials() {
        String json = prefs.getString("quick_dial", null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            VelroMex[] items = new Gson().fromJson(json, VelroMex[].class);
            return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
