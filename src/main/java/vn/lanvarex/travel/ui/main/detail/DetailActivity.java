/*
 * Shows one Traveler passed in the "Travels" intent extra: localized title and text, contact,
 * address, rating, main picture, a cued YouTube video, a strip of its three extra pictures and a
 * strip of every Traveler from TravelerDAO. Taps open other screens: the map for the address, a
 * zoom view for the main picture, a pager over the three pictures, a ticket screen, a share
 * target, or this same screen for another Traveler. onCreate wires these in a fixed order, since
 * onClick needs the adapter that getAllImg creates.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.model.Image;
import vn.lanvarex.travel.model.Traveler;
import vn.lanvarex.travel.ui.main.zoomview.ZoomViewActivity;

public class DetailActivity extends YouTubeBaseActivity  {
    private ImageView mImgBack, mImage, mImgShare, mImgDatVe;
    private RecyclerView mRecyclerView, mRecyclerView1;
    private TextView mTxtTieuDe, mTxtNoiDUng, mTxtPhone, mTxtNameTravel;
    private RatingBar mRating;
    private DetailAdapter detailAdapter;
    private ListTravelDetailAdapter listTravelDetailAdapter;
    /**
     * Paths of the three extra pictures in the order ImgOne, ImgTwo, ImgThree; a tapped position
     * indexes this order.
     */
    private ArrayList<String> stringArrayList;
    private AppCompatTextView mTxtDiaChi;
    /**
     * Copies of all Travelers from the database; the strip in mRecyclerView1 and the click handler
     * in onClick both index into this list.
     */
    private ArrayList<Traveler> list;
    private YouTubePlayerView mYouTube;

    private static final String TAG = "getImgAll";

    /**
     * Request code passed to the YouTube error dialog when initialization fails with a recoverable
     * error.
     */
    private int REQUEST_VIDEO = 123;
    private static final String API_Key = "YOUR_YOUTUBE_API_KEY";
    public static final String FACEBOOK_SHARE_STICKER_INTENT = "com.facebook.share.ADD_STICKER_TO_STORY";
    public static final int FACEBOOK_ADD_STICKER_TO_STORY_REQUEST = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // addControls must run first, because every later step uses the views it looks up.
        addControls();
        addEvents();
        getAllImg();
        getAllTravel();
        onClick();
    }

    private void addControls() {
        mImage = findViewById(R.id.mImage);
        mTxtTieuDe = findViewById(R.id.mTxtTieuDe);
        mTxtNoiDUng = findViewById(R.id.mTxtNoiDung);
        mTxtPhone = findViewById(R.id.mTxtPhone);
        mImgBack = findViewById(R.id.mImgBack);
        mTxtNameTravel = findViewById(R.id.mTxtNameTravel);
        mRating = findViewById(R.id.mRating);
        mTxtDiaChi = findViewById(R.id.mTxtDiaChi);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView1 = findViewById(R.id.mRecyclerView1);
        mYouTube = findViewById(R.id.mYoutube);
        mImgShare = findViewById(R.id.mImgShare);
        mImgDatVe = findViewById(R.id.mImgDatVe);
    }

    private void addEvents() {
        // The launching intent must carry this extra, because every view below is filled from it.
        Traveler travel = getIntent().getParcelableExtra("Travels");
        // The saved language code picks which localized title and content to show; for a code that
        // matches none of these branches, both text views are not set here.
        if (SessionManager.getInstance().getKeySaveLanguage().equals("vn")) {
            mTxtTieuDe.setText(travel.getTieuDe());
            mTxtNoiDUng.setText(travel.getNoiDung());
        }else if(SessionManager.getInstance().getKeySaveLanguage().equals("en")) {
            mTxtTieuDe.setText(travel.getTieuDe_en());
            mTxtNoiDUng.setText(travel.getNoiDung_en());
        } else if(SessionManager.getInstance().getKeySaveLanguage().equals("zh")) {
            mTxtTieuDe.setText(travel.getTieuDe_ja());
            mTxtNoiDUng.setText(travel.getNoiDung_ja());
        } else if(SessionManager.getInstance().getKeySaveLanguage().equals("ko")) {
            mTxtTieuDe.setText(travel.getTieuDe_ko());
            mTxtNoiDUng.setText(travel.getNoiDung_ko());
        }
        // These fields are shown as stored, without the language choice made above.
        mTxtPhone.setText(travel.getTuVanPhone());
        mTxtNameTravel.setText(travel.getTenTraveler());
        mTxtDiaChi.setText(travel.getDiaChi());
        mRating.setRating(travel.getDanhGia());
        loadImage(this, mImage, travel.getHinhAnh());
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTxtDiaChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen receives coordinates, name and address as separate extras rather
                // than the Traveler itself.
                Intent intent = new Intent(DetailActivity.this, MapDetailActivity.class);
                intent.putExtra("Log", travel.getDDLog());
                intent.putExtra("Lat", travel.getDDLat());
                intent.putExtra("Name", travel.getTenTraveler());
                intent.putExtra("DiaChi", travel.getDiaChi());
                startActivity(intent);
            }
        });
        mTxtTieuDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRestart();
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailActivity.this, ZoomViewActivity.class);
                intent.putExtra("Image", travel.getHinhAnh());
                startActivity(intent);
            }
        });
        // The player is only initialized here, and once that succeeds the video id is cued, not
        // played. A recoverable failure shows the library's own error dialog; any other failure
        // shows a short toast.
        mYouTube.initialize(API_Key, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.cueVideo(travel.getIdYouTube());
                Log.d("ok", "" + travel.getIdYouTube());
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                if (youTubeInitializationResult.isUserRecoverableError())
                    youTubeInitializationResult.getErrorDialog(DetailActivity.this, REQUEST_VIDEO).show();
                else
                    Toast.makeText(DetailActivity.this, "loi", Toast.LENGTH_LONG).show();
            }
        });
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIntent();
            }
        });
        mImgDatVe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the fields the ticket screen needs, each as its own extra, rather
                // than the whole Traveler.
                Intent intent = new Intent(DetailActivity.this, TicketActivity.class);
                intent.putExtra("Ten",travel.getTenTraveler());
                intent.putExtra("VeNguoiLon", travel.getVeNguoiLon());
                intent.putExtra("VeTreEm", travel.getVeTreEm());
                intent.putExtra("Url", travel.getUrlWebsite());
                intent.putExtra("UuDai", travel.getUuDai());
                startActivity(intent);
            }
        });
    }
    private void getAllImg() {
        TravelerDAO dao = new TravelerDAO(this);
        list = new ArrayList<>();
        list.clear();
        // Each database row is rebuilt through the full Traveler constructor, so the list holds
        // new objects that carry every field needed when one is passed on as the "Travels" extra
        // in onClick.
        for (Traveler travel1:dao.findByAll()) {
            Log.d(TAG, "onCreate: " + travel1.getTenTraveler());
            list.add(new Traveler(travel1.getVung(), travel1.getTenThanhPho(), travel1.getTenTraveler()
        ,travel1.getDiaChi(), travel1.getDDLog(), travel1.getDDLat(),travel1.getTieuDe(),travel1.getHinhAnh()
        ,travel1.getNoiDung(),travel1.getTuVanPhone(),travel1.getDanhGia(), travel1.getImgOne(),travel1.getImgTwo(),
                travel1.getImgThree(),travel1.getLike(),travel1.getIdYouTube(),travel1.getTieuDe_en(),travel1.getTieuDe_ja(),
                travel1.getTieuDe_ko(),travel1.getNoiDung_en(),travel1.getNoiDung_ja(),travel1.getNoiDung_ko()
                ,travel1.getVeNguoiLon(),travel1.getVeTreEm(),travel1.getUrlWebsite(),travel1.getUuDai()));
        }
        listTravelDetailAdapter = new ListTravelDetailAdapter(this, list);
        // A horizontal, non-reversed linear layout makes this a side-scrolling strip.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView1.setAdapter(listTravelDetailAdapter);
    }

    private void getAllTravel() {
        // Reads the same "Travels" extra as addEvents. Exactly three paths are added, so the strip
        // always has three items, and a path with no asset shows as an empty item.
        Traveler travel = getIntent().getParcelableExtra("Travels");
        stringArrayList = new ArrayList<>();
        stringArrayList.add(travel.getImgOne());
        stringArrayList.add(travel.getImgTwo());
        stringArrayList.add(travel.getImgThree());
        detailAdapter = new DetailAdapter(this, stringArrayList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemCilck(new OnItemClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(DetailActivity.this, ZoomImageActivity.class);
                // The zoom screen gets all three paths bundled in one Image, plus the tapped index
                // from 0 to 2.
                intent.putExtra("Image", new Image(travel.getImgOne(), travel.getImgTwo(), travel.getImgThree()));
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    private void onClick() {
        listTravelDetailAdapter.setOnItemCilck(new OnItemClick() {
            @Override
            public void onClick(int position) {
                // Opens this activity anew for the tapped Traveler and finishes the current one,
                // so Back does not step through each Traveler viewed in a chain.
                Intent intent = new Intent(DetailActivity.this, DetailActivity.class);
                intent.putExtra("Travels", list.get(position));
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Shares a fixed store-page text. The resolved ACTION_SEND targets are scanned for the first
     * whose package starts with the Facebook app prefix. If one is found, the intent is pinned to
     * that package; otherwise it is replaced by a VIEW intent that opens the Facebook web sharer
     * page for the same link.
     */
    private void shareIntent() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=vn.lanvarex.travel");

        boolean facebookAppFound = false;
        // Flag 0 lists every activity that can handle a plain-text send.
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(sendIntent, 0);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                sendIntent.setPackage(info.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }
        if (!facebookAppFound) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + "https://play.google.com/store/apps/details?id=vn.lanvarex.travel";
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));

        }

        // Either intent is started directly, without a chooser.
        startActivity(sendIntent);
    }


    /**
     * Same asset loading as the adapters: the path is relative to image/. This view is not
     * recycled, so a missing file is only logged, leaving the view unchanged.
     */
    private void loadImage(Context context, ImageView imageView, String path) {
        try (InputStream input = context.getAssets().open("image/" + path)) {
            Log.d("qqq", "loadImage: " + path);
            imageView.setImageDrawable(Drawable.createFromStream(input, null));
        } catch (IOException ex) {
            Log.e("qqq", "loadImage: " + ex.getMessage());
        }
    }
}
