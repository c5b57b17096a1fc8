/*
 * Robolectric tests that open DetailActivity for the second place loaded from the bundled travel
 * database and check what it shows and where each tap leads. setUp creates the database, reads the
 * place and starts the activity with it under the "Travels" extra; each test then reads views or
 * clicks one. A click is followed by reading the shadow's next started intent, which `start` turns
 * into a fully set-up activity of the class that intent names. Text is read from views by id, and
 * map screens are read through `mapOf`.
 */
package vn.lanvarex.travel.ui.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.database.DatabaseTravel;
import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.model.Image;
import vn.lanvarex.travel.model.Traveler;
import vn.lanvarex.travel.ui.main.zoomview.ZoomViewActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Second row of the database, passed to the activity and used as the expected value for most
     * assertions.
     */
    private Traveler place;
    private DetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // The database must be created before the DAO reads it, or `findByAll` has nothing to
        // return.
        new DatabaseTravel(RuntimeEnvironment.getApplication()).createDataBase();
        // Index 1 needs at least two rows.
        place = new TravelerDAO(RuntimeEnvironment.getApplication()).findByAll().get(1);
        detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("Travels", place)).setup().get();
    }

    @Test
    public void showsThePlaceItsPicturesAllPlacesAndItsVideo() {
        assertEquals(place.getTieuDe(), text(detail, R.id.mTxtTieuDe));
        assertEquals(place.getNoiDung(), text(detail, R.id.mTxtNoiDung));
        assertEquals(place.getTuVanPhone(), text(detail, R.id.mTxtPhone));
        assertEquals(place.getTenTraveler(), text(detail, R.id.mTxtNameTravel));
        assertEquals(place.getDiaChi(), text(detail, R.id.mTxtDiaChi));
        assertEquals(place.getDanhGia(), ((RatingBar) detail.findViewById(R.id.mRating)).getRating(), 0);
        assertNotNull(((ImageView) detail.findViewById(R.id.mImage)).getDrawable());
        // The picture strip is expected to hold exactly three images, and each one gets a
        // drawable.
        RecyclerView pictures = detail.findViewById(R.id.mRecyclerView);
        assertEquals(3, pictures.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) pictures.getLayoutManager().findViewByPosition(i)).getDrawable());
        }
        // The strip of other places is expected to hold six entries, with "Hội An" first.
        RecyclerView places = detail.findViewById(R.id.mRecyclerView1);
        assertEquals(6, places.getAdapter().getItemCount());
        View first = places.getLayoutManager().findViewByPosition(0);
        assertEquals("Hội An", text(first, R.id.mTxtTen));
        assertNotNull(((ImageView) first.findViewById(R.id.mImgHinh)).getDrawable());
        // The YouTube player view shows the id of the cued video as its text, so the view's text
        // is compared with the place's video id.
        assertEquals(place.getIdYouTube(), text(detail, R.id.mYoutube));
    }

    @Test
    public void backClosesAndShareUsesFacebookOrTheWebSharer() {
        // No share target is registered yet, so the click falls back to the web sharer URL; this
        // check must come before the resolver is added below.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=vn.lanvarex.travel",
                clickAndGetStarted(R.id.mImgShare).getDataString());
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        // Once an activity resolves ACTION_SEND with text/plain, the same click is expected to
        // target that package directly.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        assertEquals("com.facebook.katana", clickAndGetStarted(R.id.mImgShare).getPackage());

        detail.findViewById(R.id.mImgBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void mainImageOpensZoomViewAndSecondPictureOpensPageTwoOfThree() {
        Intent zoom = clickAndGetStarted(R.id.mImage);
        assertEquals(place.getHinhAnh(), zoom.getStringExtra("Image"));
        ZoomViewActivity zoomView = (ZoomViewActivity) start(zoom);
        SubsamplingScaleImageView image = zoomView.findViewById(R.id.imageView);
        // Drawing starts the image decode, and idling the main looper delivers its result. Up to
        // 100 frames at 20 ms each gives the load about two seconds before the assertion fails.
        for (int frame = 0; frame < 100 && !image.isImageLoaded(); frame++) {
            image.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue(image.isImageLoaded());

        RecyclerView pictures = detail.findViewById(R.id.mRecyclerView);
        // Position 1 is the second picture, so the pager must open on item 1 of its 3 pages.
        pictures.getLayoutManager().findViewByPosition(1).performClick();
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(place.getImgTwo(), ((Image) pager.getParcelableExtra("Image")).getImgaeTwo());
        ViewPager pages = start(pager).findViewById(R.id.mViewPage);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void tappingAnotherPlaceInTheStripOpensItAndFinishesThisOne() {
        RecyclerView places = detail.findViewById(R.id.mRecyclerView1);
        // Opening position 0 finishes this screen, and the new one shows the first place of the
        // strip.
        places.getLayoutManager().findViewByPosition(0).performClick();
        Activity next = start(shadowOf(detail).getNextStartedActivity());
        assertTrue(detail.isFinishing());
        assertEquals("Hội An", text(next, R.id.mTxtNameTravel));
    }

    @Test
    public void addressOpensTheMapWithAMarkerOnThePlace() {
        MapView map = mapOf(start(clickAndGetStarted(R.id.mTxtDiaChi)));
        assertEquals(1, map.getOverlays().size());
        Marker marker = (Marker) map.getOverlays().get(0);
        // Latitude and longitude are stored as strings and parsed, so the marker must sit within
        // 1e-9 of those values.
        assertEquals(Double.parseDouble(place.getDDLat()), marker.getPosition().getLatitude(), 1e-9);
        assertEquals(Double.parseDouble(place.getDDLog()), marker.getPosition().getLongitude(), 1e-9);
        assertEquals(place.getTenTraveler(), marker.getTitle());
        assertEquals(place.getDiaChi(), marker.getSnippet());
    }

    @Test
    public void ticketShowsPricesAndOfferAndOpensTheWebsite() {
        Activity ticket = start(clickAndGetStarted(R.id.mImgDatVe));
        assertEquals(place.getTenTraveler(), text(ticket, R.id.mTxtTen));
        assertEquals(place.getVeNguoiLon(), text(ticket, R.id.mTxtVeNguoiLon));
        assertEquals(place.getVeTreEm(), text(ticket, R.id.mTxtVeTreEm));
        assertEquals(place.getUuDai(), text(ticket, R.id.mTxtUuDai));
        // The website button must fire ACTION_VIEW with the place's URL as its data.
        ticket.findViewById(R.id.mBtnWebsite).performClick();
        Intent web = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(place.getUrlWebsite(), web.getDataString());
    }

    /** The map screens show a MapView as their whole content. */
    public static MapView mapOf(Activity activity) {
        // Casts the first child of the content frame, so it throws if that child is not a MapView.
        return (MapView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Returns null if the click started no activity.
     */
    private Intent clickAndGetStarted(int id) {
        detail.findViewById(id).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    private static Activity start(Intent intent) {
        try {
            // Needs an explicit intent: a null component throws before the class lookup. A missing
            // class fails the test through AssertionError.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            // Gives background decoding real time to run between looper idles.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view covers the whole window rather than one view subtree.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
