/*
 * Shows the three-page introduction in a swipeable pager. onCreate inflates the layout, then
 * addControls finds the pager and its dot indicator, and addEvents fills them. addEvents uses both
 * fields, so addControls must run first.
 */
package vn.lanvarex.travel.ui.init;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import me.relex.circleindicator.CircleIndicator;

import vn.lanvarex.travel.R;

public class IntroductionActivity extends AppCompatActivity  {

    private ViewPager mViewPage;
    private CircleIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introdution);
        addControls();
        addEvents();
    }


    private void addControls() {
        mViewPage = findViewById(R.id.mViewPage);
        mIndicator = findViewById(R.id.mIndicator);
    }

    private void addEvents() {

        FragmentManager fragmentManager=getSupportFragmentManager();
        IntroductionAdapter introductionAdapter=new IntroductionAdapter(fragmentManager);
        // The adapter gets the support fragment manager, which creates and keeps the page
        // fragments for this activity.
        mViewPage.setAdapter(introductionAdapter);
        // The indicator is bound after the adapter is set, so it draws one dot per page the pager
        // reports, three here.
        mIndicator.setViewPager(mViewPage);
    }
}
