/*
 * Supplies the introduction pages to the pager. getCount fixes the number of pages at three, and
 * getItem builds a new page for each position the pager asks for: 0 is OneFragment, 1 is
 * TwoFragment, 2 is ThreeFragment.
 */
package vn.lanvarex.travel.ui.init;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

public class IntroductionAdapter extends FragmentStatePagerAdapter {

    private TextView mTxtTieuDeOne;


    public IntroductionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {

        // A position outside 0 to 2 matches no case and returns this empty Fragment.
        Fragment fmIntrodution= new Fragment();
        switch (i){
            case 0:
                fmIntrodution = new OneFragment();
                break;
            case 1:
                fmIntrodution = new TwoFragment();
                break;
            case 2:
                fmIntrodution = new ThreeFragment();
                break;
        }
        return  fmIntrodution;
    }


    @Override
    public int getCount() {
        return 3;
    }


}
