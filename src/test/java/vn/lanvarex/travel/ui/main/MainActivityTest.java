/*
 * Robolectric tests of the main screen against the shipped database of six places. They cover the
 * list rows, the accent-insensitive search and its threaded filter, and the province dialog. They
 * also cover the drawer's links with and without installed apps, the language menu that restarts
 * the screen and changes the detail texts, and the map button. setUp builds a fresh MainActivity
 * for each test and reads the places that the assertions compare against.
 */
package vn.lanvarex.travel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.model.Traveler;
import vn.lanvarex.travel.ui.main.detail.DetailActivity;
import vn.lanvarex.travel.ui.main.detail.DetailActivityTest;
import vn.lanvarex.travel.ui.main.map.MapActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;
    private ArrayList<Traveler> places;

    @Before
    public void setUp() {
        // setup runs create, start, resume and visible, so views are laid out before they are
        // looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.mRecyclerView);
        // Read after the activity is built, so it comes from the database the activity put in
        // place; its order is taken as the list's order.
        places = new TravelerDAO(activity).findByAll();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsEveryShippedPlace() {
        assertEquals(6, places.size());
        assertEquals(places.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < places.size(); i++) {
            View item = list.getLayoutManager().findViewByPosition(i);
            assertEquals(places.get(i).getTenTraveler(), text(item, R.id.mTxtTen));
            assertEquals(places.get(i).getDiaChi(), text(item, R.id.mTxtDiaChi));
            // Delta 0 means the bar must show exactly the stored rating.
            assertEquals(places.get(i).getDanhGia(), ((RatingBar) item.findViewById(R.id.mRating)).getRating(), 0);
            assertNotNull(((ImageView) item.findViewById(R.id.mImgHinh)).getDrawable());
        }
    }

    @Test
    public void withoutTheShippedCopyTheTableIsCreatedWithEveryColumn() {
        // With travel.db deleted there is no copy, so the helper's onCreate builds an empty table.
        // findByAll returning 0 rows without an error shows that every column it reads exists.
        activity.deleteDatabase("travel.db");
        assertEquals(0, new TravelerDAO(activity).findByAll().size());
    }

    @Test
    public void searchIgnoresAccentsCaseAndSpacesAndCanBeHidden() {
        EditText box = activity.findViewById(R.id.mEdtNhapTenDiaChi);
        View hide = activity.findViewById(R.id.mImgUp);
        // INVISIBLE keeps the box's space in the layout while it stays hidden until the search
        // icon is tapped.
        assertEquals(View.INVISIBLE, box.getVisibility());
        activity.findViewById(R.id.mImgTimKiem).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, hide.getVisibility());

        // "HOI an" still matches only Hội An, so the filter folds accents and case.
        search("HOI an");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hội An", text(list.getLayoutManager().findViewByPosition(0), R.id.mTxtTen));
        // An empty query brings back every row.
        search("");
        assertEquals(places.size(), list.getAdapter().getItemCount());

        hide.performClick();
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(View.INVISIBLE, hide.getVisibility());
    }

    @Test
    public void filteringLeavesTheShownRowsToPublishResults() throws Exception {
        // Android runs performFiltering on a background thread, and only publishResults on the
        // main one; Robolectric runs both at once, so the first step is called here alone.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        perform.setAccessible(true);
        // Filtering for ponagar without publishing leaves the count at every place, so the shown
        // rows change only in publishResults.
        perform.invoke(((MainAdapter) list.getAdapter()).getFilter(), "ponagar");
        assertEquals(places.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAFoundPlaceOpensThatPlace() {
        search("ponagar");
        // The only row left after the search is the match, and the started intent must carry that
        // row's Traveler under "Travels".
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Tháp Bà Ponagar", ((Traveler) intent.getParcelableExtra("Travels")).getTenTraveler());
    }

    @Test
    public void locationTextOpensTheProvinceDialog() {
        activity.findViewById(R.id.mTxtLocation).performClick();
        // Drains anything the click posted before the latest dialog is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView provinces = dialog.findViewById(R.id.mRecyclerViewLocation);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            // Each row of the province list is itself a TextView; the eight names must come in
            // this order.
            names.add(((TextView) provinces.getLayoutManager().findViewByPosition(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Đà Nẵng", "Quảng Nam", "Quảng Ngãi", "Bình Định", "Phú Yên",
                "Khánh Hoà", "Ninh Thuận", "Bình Thuận"), names);
    }

    @Test
    public void drawerOpensAndItsItemsStartTheirActions() {
        activity.findViewById(R.id.mImgMenu).performClick();
        // The drawer slides in as it is drawn, frame by frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each 16 ms step, about one frame, followed by a draw advances the slide; sixty steps
            // give roughly a second.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.mDrawerLayout)).isDrawerOpen(GravityCompat.START));

        // With no handler installed, feedback goes through a chooser wrapping a SENDTO intent with
        // a mailto address.
        Intent chooser = clickAndGetStarted(R.id.mTxtGopY);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());

        // With no store app, rating and the SOS health item open market links, and share opens the
        // web sharer page with the app's store link.
        assertEquals("market://details?id=vn.lanvarex.travel", clickAndGetStarted(R.id.mTxtDanhGia).getDataString());
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=vn.lanvarex.travel",
                clickAndGetStarted(R.id.mTxtChiaSe).getDataString());
        assertEquals("market://details?id=vn.lanvarex.ytsk", clickAndGetStarted(R.id.mTxtSosYTe).getDataString());

        activity.findViewById(R.id.mTxtSosXeMay).performClick();
        assertEquals("Đang cập nhập", ShadowToast.getTextOfLatestToast());
        // Clearing the first toast means the next assertion can only pass on a new one.
        ShadowToast.reset();
        activity.findViewById(R.id.mTxtSosTaxi).performClick();
        assertEquals("Đang cập nhập", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsUseInstalledAppsAndFallBackToTheWeb() throws Exception {
        // Only a browser, the Facebook app and the SOS app are installed: no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        install(new ComponentName("org.example.browser", "org.example.browser.Browser"), web);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        install(new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity"), send);
        ComponentName ytsk = new ComponentName("vn.lanvarex.ytsk", "vn.lanvarex.ytsk.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install(ytsk, launcher);

        // Without a store app, rating falls back to the https store page, which the browser
        // handles.
        assertEquals("https://play.google.com/store/apps/details?id=vn.lanvarex.travel",
                clickAndGetStarted(R.id.mTxtDanhGia).getDataString());
        Intent share = clickAndGetStarted(R.id.mTxtChiaSe);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share goes by ACTION_SEND to the installed sharing app's package.
        assertEquals("com.facebook.katana", share.getPackage());
        // With the SOS app installed, its item launches that app's launcher component instead of
        // the store page.
        assertEquals(ytsk, clickAndGetStarted(R.id.mTxtSosYTe).getComponent());
    }

    @Test
    public void pickedLanguageIsSavedAndDetailShowsItsTexts() {
        String[] codes = {"vn", "en", "ko", "zh"};
        int[] items = {R.id.lang_vn, R.id.lang_en, R.id.lang_ko, R.id.lang_zh};
        Traveler place = places.get(0);
        // Codes, menu items and expected texts line up by index; the fourth language's texts come
        // from the _ja getters.
        String[] titles = {place.getTieuDe(), place.getTieuDe_en(), place.getTieuDe_ko(), place.getTieuDe_ja()};
        String[] bodies = {place.getNoiDung(), place.getNoiDung_en(), place.getNoiDung_ko(), place.getNoiDung_ja()};
        for (int i = 0; i < codes.length; i++) {
            activity.findViewById(R.id.mTxtChangeLanguage).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            assertEquals(codes[i], SessionManager.getInstance().getKeySaveLanguage());
            // Picking a language saves it, finishes and restarts MainActivity. Each round rebuilds
            // from the restart intent, so the next pick runs on the new screen.
            assertTrue(activity.isFinishing());
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

            activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            list = activity.findViewById(R.id.mRecyclerView);
            list.getLayoutManager().findViewByPosition(0).performClick();
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            // The first place's detail screen must show its title and body in the saved language.
            assertEquals(titles[i], text(detail.getWindow().getDecorView(), R.id.mTxtTieuDe));
            assertEquals(bodies[i], text(detail.getWindow().getDecorView(), R.id.mTxtNoiDung));
        }
    }

    @Test
    public void mapButtonOpensTheMapWithAMarkerForEveryPlace() {
        activity.findViewById(R.id.mMap).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        MapView map = DetailActivityTest.mapOf(Robolectric.buildActivity(MapActivity.class, intent).setup().get());
        List<String> titles = new ArrayList<>();
        for (Overlay marker : map.getOverlays()) {
            // One marker per place in database order, titled with the place's name; the cast
            // expects every overlay to be a Marker.
            titles.add(((Marker) marker).getTitle());
        }
        List<String> names = new ArrayList<>();
        for (Traveler place : places) {
            names.add(place.getTenTraveler());
        }
        assertEquals(names, titles);
    }

    private void install(ComponentName component, IntentFilter filter) throws Exception {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Android resolves implicit startActivity only to activities whose filter has
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types into the search box and waits for the adapter's filter, which runs on its own thread. */
    private void search(String query) {
        ((EditText) activity.findViewById(R.id.mEdtNhapTenDiaChi)).setText(query);
        // Idles and samples the row count every 100 ms, stopping once two samples agree or after 5
        // s. For example, counts 6, 1, 1 end on the third sample; the first sample never matches
        // the -1 start.
        long end = System.currentTimeMillis() + 5000;
        int expected = -1;
        while (System.currentTimeMillis() < end) {
            idle();
            int shown = list.getAdapter().getItemCount();
            if (shown == expected) break;
            expected = shown;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due on the paused main looper; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
