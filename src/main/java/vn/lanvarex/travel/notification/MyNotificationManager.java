/*
 * Builds and posts local notifications in two styles: one with a downloaded picture and one with
 * expandable text. Each style posts under its own fixed id, so a new notification of a style
 * replaces the previous one instead of stacking. The same id is also used as the PendingIntent
 * request code. The picture is fetched synchronously by getBitmapFromURL, so showBigNotification
 * does not return until the download ends or fails.
 */
package vn.lanvarex.travel.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import vn.lanvarex.travel.R;

public class MyNotificationManager {

    public static final int ID_BIG_NOTIFICATION = 100;
    public static final int ID_SMALL_NOTIFICATION = 101;
    private Context mCtx;
    /**
     * Resolved once per instance; only the big notification sets this sound.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
    }

    //the method will show a big notification with an image
    //parameters are title for message title, message for message text, url of the big image and an intent that will open
    //when you will tap on the notification
    public void showBigNotification(String title, String message, String url, Intent intent) {
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 100 and replaces its extras
        // with this intent's, rather than creating a second one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_BIG_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // The summary gets the message with HTML markup removed, while setContentText below
        // receives the raw string.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        // Receives null when the download fails.
        bigPictureStyle.bigPicture(getBitmapFromURL(url));

        Notification notification;
        notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.mipmap.ic_app)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.mipmap.ic_app)
                .setSound(defaultSoundUri)
                .setLights(173, 500, 2000)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .setContentText(message)
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_BIG_NOTIFICATION, notification);
    }

    //the method will show a small notification
    //parameters are title for message title, message for message text and an intent that will open
    //when you will tap on the notification
    public void showSmallNotification(String title, String message, Intent intent) {
        // Adds the flag to the caller's Intent object itself, so it stays set if the caller reuses
        // that intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_SMALL_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.mipmap.ic_app)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_app))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        PowerManager powerManager = (PowerManager) mCtx.getSystemService(Context.POWER_SERVICE);
        // Turns the screen on when the small notification arrives; acquire with a 5000 ms timeout
        // releases the lock on its own, so no release call follows.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        wakeLock.acquire(5000);

        notificationManager.notify(ID_SMALL_NOTIFICATION, notification);

    }

    /*
    *
    * Method to get bitmap from url
    * This method will return a bitmap from the given url
    * */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
