/*
 * Hands the application object to the SessionManager singleton when the app process starts.
 */
package vn.lanvarex.travel;

import android.app.Application;

public class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SessionManager.getInstance().init(this);
    }
}
