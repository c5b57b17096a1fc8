/*
 * Handles an incoming broadcast that has extras by logging every extra as a key and value pair. It
 * then takes the string stored under "google.c.a.c_l", saves it through SessionManager, and passes
 * it as the "message" extra to BadgeIntentService. Intents without extras are ignored.
 */
package vn.lanvarex.travel.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;

import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.notification.BadgeIntentService;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {
    private static final String TAG = FirebaseDataReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getExtras() == null) {

            return;

        } else {
            Bundle bundle = intent.getExtras();
            if (intent.getExtras() != null) {
                Set<String> keys = bundle.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();

                    Object obj = bundle.get(key);
                    Log.d(TAG, "Key: " + key + " Value: " + obj);


                }
                // The cast throws ClassCastException if that extra is not a String; a missing key
                // gives null, which is saved and forwarded as is.
                SessionManager.getInstance().setKeySaveVersion((String) bundle.get("google.c.a.c_l"));
                Intent serviceIntent = new Intent(context, BadgeIntentService.class).putExtra("message", (String) bundle.get("google.c.a.c_l"));
                context.startService(serviceIntent);
            }
        }
    }


}
