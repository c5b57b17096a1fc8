/*
 * Robolectric tests that walk the start of the app. launch resolves the real launcher intent,
 * snaps the splash and advances the main looper past its delay. It then checks that the splash
 * finished and builds whichever activity the splash started. snap drains the looper and draws the
 * decor view into a PNG, so each screenshot shows the laid-out screen.
 */
package vn.lanvarex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import me.relex.circleindicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import vn.lanvarex.travel.ui.init.IntroductionActivity;
import vn.lanvarex.travel.ui.init.SplashActivity;
import vn.lanvarex.travel.ui.main.MainActivity;

/**
 * The start: launches the app's launcher activity as Android does, lets the splash pass, follows
 * the screen that opens and writes a PNG of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void firstLaunchGoesFromSplashToTheThreeIntroductionPages() throws Exception {
        // Robolectric gives each test a fresh application and empty preferences, so every test
        // begins as a first launch and the splash opens the introduction.
        IntroductionActivity intro = (IntroductionActivity) launch("1-splash-first-launch");
        ViewPager pager = intro.findViewById(R.id.mViewPage);
        CircleIndicator indicator = intro.findViewById(R.id.mIndicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Lets a second of queued main-looper work, such as the page scroll, run before the
            // snapshot and the alpha checks.
            idle(1000);
            snap(intro, "2-introduction-page-" + (page + 1));
            for (int dot = 0; dot < 3; dot++) {
                if (dot != page) {
                    // The current page's dot must be strictly more opaque than each other dot; for
                    // example, on page 1 dot 1 is compared with dots 0 and 2.
                    assertTrue(indicator.getChildAt(page).getAlpha() > indicator.getChildAt(dot).getAlpha());
                }
            }
        }
    }

    @Test
    public void lastIntroductionPageOpensMainAndTheNextLaunchSkipsTheIntroduction() throws Exception {
        IntroductionActivity intro = (IntroductionActivity) launch("1-splash-first-launch");
        ((ViewPager) intro.findViewById(R.id.mViewPage)).setCurrentItem(2);
        idle(1000);
        // On the last page mImgBack leads to MainActivity; only the started intent and the
        // finishing introduction are checked.
        intro.findViewById(R.id.mImgBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A second launch in the same test keeps what the introduction saved, so this time the
        // splash goes straight to MainActivity.
        Activity main = launch("3-splash-next-launch");
        assertTrue(main instanceof MainActivity);
        snap(main, "4-main");
    }

    /** Starts the launcher activity, snaps the splash, lets its 3.1 s pass and starts what it opens. */
    private Activity launch(String splashName) throws Exception {
        // Resolving the intent from the package manager, instead of building SplashActivity
        // directly, also checks which activity is declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        snap(splash, splashName);
        // The paused main looper runs delayed posts only when its clock advances; 3100 ms covers
        // the splash delay.
        idle(3100);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started class is loaded by name, so one helper covers both outcomes, introduction or
        // main.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void snap(Activity activity, String name) throws Exception {
        // Runs pending layout so the decor view has a size; a zero width or height would make
        // createBitmap throw.
        idle(0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Paths are relative to the working directory, and a rerun overwrites the file of the same
        // name.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
