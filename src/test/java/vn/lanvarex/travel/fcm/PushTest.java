/*
 * Robolectric tests of push handling. push broadcasts the receive action with the version under
 * "google.c.a.c_l" and drains the main looper. The tests check that the version is stored and that
 * BadgeIntentService is started and posts a tappable notification, and that an empty broadcast
 * changes nothing. They also check that the splash replaces the database only after one pushed
 * version and not the other, and that the big notification fetches its picture over HTTP, or
 * carries none when the fetch fails.
 */
package vn.lanvarex.travel.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.database.DatabaseTravel;
import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.notification.BadgeIntentService;
import vn.lanvarex.travel.notification.MyNotificationManager;
import vn.lanvarex.travel.ui.init.SplashActivity;
import vn.lanvarex.travel.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a new application, so this shadow sees only that test's notifications.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void pushedVersionIsSavedAndNotifiedWithATapThatOpensMain() {
        push("3.3.0");
        assertEquals("3.3.0", SessionManager.getInstance().getKeySaveVersion());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself; handleIntent calls onHandleIntent
        // synchronously on the test thread.
        Robolectric.buildIntentService(BadgeIntentService.class, service).handleIntent();

        // The pushed version shows up as the notification text, so the receiver passes it on as
        // the service's message.
        Notification notification = notifications.getNotification(MyNotificationManager.ID_SMALL_NOTIFICATION);
        assertEquals("3.3.0", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void broadcastWithoutExtrasChangesNothing() {
        SessionManager.getInstance().setKeySaveVersion("3.2.0");
        // The same action with no extras must leave the stored version alone and start no service.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.2.0", SessionManager.getInstance().getKeySaveVersion());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void onlyAnotherVersionMakesTheSplashReplaceTheDatabaseWithTheShippedOne() {
        // Building MainActivity first puts the shipped database in place, so the delete below
        // removes one of its six rows.
        Robolectric.buildActivity(MainActivity.class).setup();
        SQLiteDatabase db = new DatabaseTravel(app).getWritableDatabase();
        db.delete("TB_Traveler", "TenTraveler = ?", new String[]{"Hội An"});
        db.close();

        push("3.2.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After 3.2.0 the splash keeps the edited database: the deleted row stays gone, leaving 5.
        assertEquals(5, new TravelerDAO(app).findByAll().size());

        push("3.3.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After 3.3.0 the splash deletes travel.db, and the next MainActivity copies the shipped
        // file back with all six rows.
        assertFalse(app.getDatabasePath("travel.db").exists());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(6, new TravelerDAO(app).findByAll().size());
    }

    @Test
    public void bigNotificationCarriesTheFetchedPictureOrNoneWhenTheFetchFails() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/image/hoian.png"));
        // A loopback server on a free port, chosen by passing 0, serves a real asset image, so the
        // fetch needs no outside network.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/picture.png", exchange -> {
            // Each request gets the whole image with its exact length declared up front.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
        MyNotificationManager manager = new MyNotificationManager(app);
        try {
            // The fetch has finished by the time this call returns, since the server is stopped
            // right after and the picture is then read.
            manager.showBigNotification("Travel", "Địa điểm mới", url, new Intent(app, MainActivity.class));
        } finally {
            server.stop(0);
        }
        Bitmap picture = notifications.getNotification(MyNotificationManager.ID_BIG_NOTIFICATION)
                .extras.getParcelable(Notification.EXTRA_PICTURE);
        // The posted picture is 120 px wide, the width of the served image.
        assertEquals(120, picture.getWidth());

        // With the server stopped this fetch fails; the notification is still posted under the
        // same id with its text and no picture.
        manager.showBigNotification("Travel", "Không có ảnh", url, new Intent(app, MainActivity.class));
        Notification notification = notifications.getNotification(MyNotificationManager.ID_BIG_NOTIFICATION);
        assertEquals("Không có ảnh", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    private void push(String version) {
        // Idling the main looper after sending ensures the receiver has run before the caller
        // checks anything.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.c.a.c_l", version));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
