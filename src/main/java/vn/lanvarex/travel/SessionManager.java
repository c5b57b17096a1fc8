/*
 * Keeps the app's saved version, token, language and first-launch flag in one private preference
 * file, reached through a single eagerly built instance. Each setter writes with apply, so the new
 * value is readable at once while the disk write finishes later.
 */
package vn.lanvarex.travel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's SharedPreferences. init must run first, as BaseApp does.
 */
public class SessionManager {
    private static final String PREF_NAME = "travel_session";
    private static final String KEY_SAVE_VERSION = "KEY_SAVE_VERSION";
    private static final String KEY_SAVE_TOKEN = "KEY_SAVE_TOKEN";
    private static final String KEY_SAVE_LANGUAGE = "KEY_SAVE_LANGUAGE";
    // The splash reads and the introduction writes this one key.
    private static final String KEY_SAVE_FIRST_APP = "KEY_SAVE_FIRST_APP";

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final SessionManager INSTANCE = new SessionManager();
    /**
     * Null until init binds it; any getter or setter called before that throws
     * NullPointerException.
     */
    private SharedPreferences pref;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getKeySaveVersion() {
        return pref.getString(KEY_SAVE_VERSION, "");
    }

    public void setKeySaveVersion(String version) {
        pref.edit().putString(KEY_SAVE_VERSION, version).apply();
    }

    public String getKeySaveToken() {
        return pref.getString(KEY_SAVE_TOKEN, "");
    }

    public String getKeySaveLanguage() {
        // With nothing saved yet, the language reads as "vn".
        return pref.getString(KEY_SAVE_LANGUAGE, "vn");
    }

    public void setKeySaveLanguage(String language) {
        pref.edit().putString(KEY_SAVE_LANGUAGE, language).apply();
    }

    public boolean getKeySaveFirstApp() {
        // Reads false until something has stored the flag, so a fresh install counts as a first
        // launch.
        return pref.getBoolean(KEY_SAVE_FIRST_APP, false);
    }

    public void setKeySaveFirstApp(boolean firstApp) {
        pref.edit().putBoolean(KEY_SAVE_FIRST_APP, firstApp).apply();
    }
}
