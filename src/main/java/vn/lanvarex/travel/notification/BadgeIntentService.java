/*
 * Runs on the IntentService worker thread and hands the intent's text to MyNotificationManager,
 * titled with the app name.
 */
package vn.lanvarex.travel.notification;

import android.app.IntentService;
import android.content.Intent;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.ui.main.MainActivity;

/**
 * Posts the pushed "message" as a small notification that opens MainActivity.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        // The name labels the worker thread that handles intents one at a time.
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new MyNotificationManager(this).showSmallNotification(getString(R.string.app_name),
                intent.getStringExtra("message"), new Intent(this, MainActivity.class));
    }
}
