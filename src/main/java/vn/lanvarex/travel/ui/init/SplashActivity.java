/*
 * Splash screen that chooses where the app goes next. onCreate first compares the saved version
 * with this build's version name and may delete the database. It then finds the views, posts the
 * delayed hand-off and applies the saved language, and finally attaches the text animation. The
 * hand-off opens either MainActivity or the introduction, depending on a flag that ThreeFragment
 * sets. Session values are read from the SessionManager singleton. onStop removes the pending
 * hand-off and onRestart posts a new one through addEvents, so the full delay starts again each
 * time the screen comes back.
 */
package vn.lanvarex.travel.ui.init;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import vn.lanvarex.travel.BuildConfig;
import vn.lanvarex.travel.R;
import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.ui.main.MainActivity;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG =SplashActivity.class.getSimpleName() ;
    private ImageView mTxtTraveler;
    private RelativeLayout mRlLoad;
    private TextView mTvEkenbot;
    /**
     * One handler per activity, so onStop can remove every callback posted through it with a
     * single call.
     */
    private final Handler mHandler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.d(TAG, "onCreate: "+ SessionManager.getInstance().getKeySaveVersion());

        // Any saved version value other than this app's version name deletes travel.db. This
        // runs in onCreate, before anything else in this screen touches the database.
        if (!SessionManager.getInstance().
                getKeySaveVersion().contentEquals(BuildConfig.VERSION_NAME))
        {
            Log.d(TAG, "onCreate: ");
            deleteDatabase("travel.db");
        }
        // addContros must run before addEvents and animotion, because both use the views it finds.
        addContros();
        addEvents();
        animotion();
        Log.d(TAG, "onCreate: "+ SessionManager.getInstance().getKeySaveToken());
    }

    private void animotion() {
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.travels_animation);
        // setAnimation only attaches the animation to the view, and it plays when the view is
        // drawn.
        mTvEkenbot.setAnimation(animation);
    }

    private void addContros() {
        mRlLoad=findViewById(R.id.mRlLoad);
        mTxtTraveler=findViewById(R.id.mTxtTraveler);
        mTvEkenbot=findViewById(R.id.mTvEkenbot);
    }

    private void addEvents() {

        // The loading layout is made visible here, and again on every onRestart.
        mRlLoad.setVisibility(View.VISIBLE);

        // After 3100 ms, open MainActivity when getKeySaveFirstApp is true, otherwise the
        // introduction. finish() keeps the splash out of the back stack. onStop cancels it, and
        // onRestart waits again.
        mHandler.postDelayed(() -> {
            Intent intent= SessionManager.getInstance().
                    getKeySaveFirstApp()?new Intent(SplashActivity.this,MainActivity.class):
                    new Intent(SplashActivity.this,IntroductionActivity.class);
            startActivity(intent);
            finish();
        }, 3100);

        // The saved language code is lower-cased and set as the locale of this activity's
        // Resources; for example "EN" becomes "en".
        String lang = SessionManager.getInstance().
                getKeySaveLanguage();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists only from API 17, so on older devices the configuration is written back
        // without a locale change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(lang.toLowerCase()));
        }
        resources.updateConfiguration(configuration, displayMetrics);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every callback and message on this handler. This drops the pending
        // hand-off if the user leaves before 3100 ms have passed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-runs addEvents, which posts a fresh 3100 ms delay and reapplies the language. The
        // earlier post was removed in onStop, so only one hand-off is pending.
        addEvents();
    }
}
