/*
 * Home screen listing travel places. onCreate first asks DatabaseTravel to create its database.
 * addControls then finds the views and hides the search box, and addEvents wires the buttons, sets
 * up a two-column staggered list and finally calls synData to load rows through TravelerDAO. The
 * travels list is shared by reference with MainAdapter, so synData refills it in place and
 * notifies the adapter. Item clicks read the adapter's filtered list, which the search box's
 * TextWatcher updates on every edit. Other entries open a feedback mail, the store page, a share,
 * another app or a language menu, and a language choice restarts this activity.
 */
package vn.lanvarex.travel.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.database.DatabaseTravel;
import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.model.Traveler;
import vn.lanvarex.travel.ui.main.Location.ListLocation;
import vn.lanvarex.travel.ui.main.Location.LocationAdapter;
import vn.lanvarex.travel.ui.main.detail.DetailActivity;
import vn.lanvarex.travel.ui.main.map.MapActivity;

public class MainActivity extends AppCompatActivity  {
    private static final String TAG = MainActivity.class.getSimpleName();

    private NavigationView mNavigationView;
    private DrawerLayout mDrawerLayout;

    private ImageView mImgMenu;
    private RecyclerView mRecyclerView;
    private MainAdapter mainAdapter;
    /**
     * Passed to MainAdapter by reference. It is cleared and refilled but never reassigned, so the
     * adapter always sees the current rows.
     */
    private ArrayList<Traveler> travels = new ArrayList<>();

    private TextView mTxtLocation;   // vị trí
    private ImageView mMap;   // Bản đồ
    private EditText mEdtNhapTenDiaChi;   // Nhập tên và hiển thị
    private ImageView mImgTimKiem;        // Nút tìm Kiếm
    private ImageView mImgUp;        // Nút ẩn ô tìm kiếm

    private TextView mTxtGopY;
    private TextView mTxtDanhGia;
    private TextView mTxtChiaSe;
    private TextView mTxtSosYTe;
    private TextView mTxtSosXeMay;
    private TextView mTxtSosTaxi;
    private TextView mTxtChangeLanguage;
    private SearchView searchView;
    /**
     * Rebuilt on each click of the language entry, replacing the previous menu.
     */
    private PopupMenu popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The database is prepared before addEvents, whose synData reads through TravelerDAO. An
        // IOException is only printed, and the screen still loads.
        DatabaseTravel databaseTravel =new DatabaseTravel(this);
        try {
            databaseTravel.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        addControls();
        addEvents();
    }

    private void addControls() {
        mNavigationView =  findViewById(R.id.mNavigationView);
        mDrawerLayout =  findViewById(R.id.mDrawerLayout);
        mImgMenu = findViewById(R.id.mImgMenu);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mMap=findViewById(R.id.mMap);  //Map Truy cập bản đồ
        mTxtLocation=findViewById(R.id.mTxtLocation);   //Text một ví trí để người đùng lựa chọn
        mTxtGopY=findViewById(R.id.mTxtGopY);
        mTxtDanhGia=findViewById(R.id.mTxtDanhGia);
        mTxtChiaSe=findViewById(R.id.mTxtChiaSe);

        mTxtSosYTe=findViewById(R.id.mTxtSosYTe);
        mTxtSosXeMay=findViewById(R.id.mTxtSosXeMay);
        mTxtSosTaxi=findViewById(R.id.mTxtSosTaxi);
        mTxtChangeLanguage=findViewById(R.id.mTxtChangeLanguage);

        mEdtNhapTenDiaChi=findViewById(R.id.mEdtNhapTenDiaChi);
        // The search box and its hide button start invisible. mImgTimKiem shows them, and mImgUp
        // hides them again.
        mEdtNhapTenDiaChi.setVisibility(View.INVISIBLE);
        mImgTimKiem=findViewById(R.id.mImgTimKiem);
        mImgUp=findViewById(R.id.mImgUp);
        mImgUp.setVisibility(View.INVISIBLE);

    }

    private void addEvents() {

        //Set sự kiên cho ImageMenu

        mImgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the start edge, which is the left side in left-to-right
                // layouts.
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        //RecylerView
        mainAdapter = new MainAdapter(this, travels);
        // Two columns scrolling vertically; items of different heights are packed into the shorter
        // column.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mainAdapter);

        //Set sự kiên cho từng item trong RecyclerView
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
              Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // position indexes the adapter's travelArrayFilter, not travels, so after a search
                // the position matches the item actually shown. The Traveler goes to
                // DetailActivity as the "Travels" extra.
                intent.putExtra("Travels", mainAdapter.travelArrayFilter.get(position));
                startActivity(intent);

            }
        });

        //Set sự kiện xem MapActivity

        mMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MapActivity.class);
                startActivity(intent);
            }
        });

        mTxtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the province picker dialog.
                diaLogLocation();
            }
        });

        mTxtGopY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a mail composer for feedback.
                onFeedback();
            }
        });

        mTxtDanhGia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for rating.
                onRating();
            }
        });

        mTxtChiaSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the store link.
                shareIntent();
            }
        });

        mTxtSosYTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The medical SOS entry launches a separate app, or its store page when that app
                // is missing.
                onStartAnotherApp();
            }
        });

        mTxtSosTaxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The taxi and motorbike entries only show this fixed toast and start nothing.
                Toast.makeText(MainActivity.this, "Đang cập nhập", Toast.LENGTH_LONG).show();
            }
        });

        mTxtSosXeMay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "Đang cập nhập", Toast.LENGTH_LONG).show();
            }
        });

        mTxtChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A new menu anchored to the tapped view is made on every click.
               popupMenu=new PopupMenu(MainActivity.this,v);

                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {

                    }
                });
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each language item stores its code in SessionManager before
                        // onChangeLanguage reads it back; for example lang_ko saves "ko". Any
                        // other item returns false, so the menu treats the click as not handled.
                        switch (item.getItemId()){
                            case R.id.lang_vn:
                                Toast.makeText(getApplicationContext(),"successful Viet Nam",Toast.LENGTH_SHORT).show();
                                SessionManager.getInstance().setKeySaveLanguage("vn");
                                onChangeLanguage();
                                return true;
                            case R.id.lang_en:
                                Toast.makeText(getApplicationContext(),"successful English",Toast.LENGTH_SHORT).show();
                                SessionManager.getInstance().setKeySaveLanguage("en");
                                onChangeLanguage();
                                return true;
                            case R.id.lang_ko:
                                Toast.makeText(getApplicationContext(),"successful ko",Toast.LENGTH_SHORT).show();
                                SessionManager.getInstance().setKeySaveLanguage("ko");
                                onChangeLanguage();
                                return true;
                            case R.id.lang_zh:
                                Toast.makeText(getApplicationContext(),"successful zh",Toast.LENGTH_SHORT).show();
                                SessionManager.getInstance().setKeySaveLanguage("zh");
                                onChangeLanguage();
                                return true;
                        }

                        return false;
                    }
                });
                // The items come from popup_menu. They are inflated after the listeners are set
                // and before show.
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
            }
        });

        mImgTimKiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtNhapTenDiaChi.setVisibility(View.VISIBLE);
                mImgUp.setVisibility(View.VISIBLE);
            }
        });

        mImgUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgUp.setVisibility(View.INVISIBLE);
                mEdtNhapTenDiaChi.setVisibility(View.INVISIBLE);
               // Hiding the box also closes the soft keyboard, which may still be open from typing
               // in it.
               hideKeyboard(MainActivity.this);
            }
        });


        mEdtNhapTenDiaChi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + s.toString());
               // Each edit passes the whole current text to the adapter's Filter. Clearing the box
               // therefore filters with an empty string.
               mainAdapter.getFilter().filter(s.toString());
            }
        });

        // Called last, so the adapter is already attached and the notify in synData reaches it.
        synData();
    }

    /**
     * Reloads travels from the database through TravelerDAO.findByAll. Each row is copied into a
     * new Traveler, and the adapter is told to redraw. runOnUiThread runs the Runnable at once
     * when it is called on the main thread, as it is from onCreate, so the query also runs there.
     */
    public void  synData(){

       TravelerDAO   travelerDAO = new TravelerDAO(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps a repeated call from duplicating rows.
                travels.clear();
                List<Traveler> list = travelerDAO.findByAll();
                for (Traveler p : list)
                {
                    Log.d(TAG, "onCreate: " + p.getTieuDe_en());
                    // All 26 getter values are passed in the constructor's order. A field added to
                    // Traveler must be added here too, or the copy leaves it out.
                    Traveler travel =new Traveler(p.getVung(),p.getTenThanhPho(),
                            p.getTenTraveler(),p.getDiaChi(),p.getDDLog(),p.getDDLat(),
                            p.getTieuDe(),p.getHinhAnh(),p.getNoiDung(),p.getTuVanPhone(),
                            p.getDanhGia(),p.getImgOne(),p.getImgTwo(),p.getImgThree(),
                            p.getLike(),p.getIdYouTube(),p.getTieuDe_en(),
                            p.getTieuDe_ja(),p.getTieuDe_ko(),p.getNoiDung_en(),p.getNoiDung_ja(),p.getNoiDung_ko(),
                            p.getVeNguoiLon(), p.getVeTreEm(),p.getUrlWebsite(),p.getUuDai());
                    travels.add(travel);
                }            // update UI
                // One full refresh after the loop, so the list redraws once rather than once per
                // item.
                mainAdapter.notifyDataSetChanged();
            }
        });
    }

    //Mở dialog chọn tỉnh

    private void  diaLogLocation(){

        // Builds a dialog without a title that lists eight fixed province names in a three-column
        // grid. What happens on a selection is decided by LocationAdapter, which receives this
        // activity.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_custom);
        dialog.show();

        // The dialog's views exist only after setContentView, so the lookup comes after it.
        RecyclerView   recyclerView = dialog.findViewById(R.id.mRecyclerViewLocation);
        ArrayList<ListLocation> listLocations = new ArrayList<>();
        listLocations.add(new ListLocation("Đà Nẵng"));
        listLocations.add(new ListLocation("Quảng Nam"));
        listLocations.add(new ListLocation("Quảng Ngãi"));
        listLocations.add(new ListLocation("Bình Định"));
        listLocations.add(new ListLocation("Phú Yên"));
        listLocations.add(new ListLocation("Khánh Hoà"));
        listLocations.add(new ListLocation("Ninh Thuận"));
        listLocations.add(new ListLocation("Bình Thuận"));
        LocationAdapter locationAdapter = new LocationAdapter(listLocations,this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(locationAdapter);
    }

    private void onFeedback(){

        // ACTION_SENDTO with a mailto URI lets only mail apps handle the intent. The subject and
        // body are prefilled, and the user picks an app from the chooser.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","feedback@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Góp ý app Travels");
        intent.putExtra(Intent.EXTRA_TEXT, "Tôi có vài đóng góp ý kiến app mình tốt như sau : ");
        startActivity(Intent.createChooser(intent, "Đóng góp ý kiến ứng dụng Travel..."));


    }

    private void onRating(){
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    private void shareIntent(){
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=vn.lanvarex.travel");

        PackageManager pm = getPackageManager();
        // Lists the activities that accept a text/plain send, so a Facebook app can be picked out
        // if one is installed.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        boolean found = false;
        // So we will call facebook app only

        for (ResolveInfo info : resInfo) {
            // The first package starting with com.facebook.katana is targeted directly, and the
            // loop stops there.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                share.setPackage(info.activityInfo.packageName);
                found = true;
                break;
            }
        }
        // Without that app, the send is replaced by opening the web sharer with the store link as
        // its u parameter.
        if (!found) {
            String shareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + "https://play.google.com/store/apps/details?id=vn.lanvarex.travel";
            share = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
        }
        startActivity(share);
    }

    private  void onStartAnotherApp(){

        // getLaunchIntentForPackage returns null when the package is not installed.
        Intent intent = getPackageManager().getLaunchIntentForPackage("vn.lanvarex.ytsk");
        if (intent != null) {
            startActivity(intent);
        } else {
            //If Application is not available in phone
            try {
                // Same fallback as onRating: the market URI first, then the web store page if no
                // app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "vn.lanvarex.ytsk")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "vn.lanvarex.ytsk")));
            }
        }

    }

    /**
     * Applies the saved language to this activity's resources, then starts a new MainActivity and
     * finishes this one. The new instance inflates every view and string again under the new
     * locale.
     */
    private void   onChangeLanguage(){
        String lang = SessionManager.getInstance().
                getKeySaveLanguage();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Below API 17 setLocale is not available, and the configuration is written back without a
        // locale change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(lang.toLowerCase()));
            createConfigurationContext(configuration);
        }
        resources.updateConfiguration(configuration, displayMetrics);
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }


    /**
     * Closes the soft keyboard for the given activity's window. It is static, so any activity can
     * call it. Here it runs when the search box is hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
           view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
