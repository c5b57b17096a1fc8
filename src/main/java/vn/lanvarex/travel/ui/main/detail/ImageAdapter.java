/*
 * Pages through a list of asset image paths, creating one ImageFragment per path on demand; the
 * page count is the list size.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImageAdapter extends FragmentStatePagerAdapter {
    private List<String> mDatas;

    public ImageAdapter(FragmentManager fm, List<String> arg) {
        super(fm);
        mDatas = arg;
    }

    @Override
    public Fragment getItem(int i) {
        // Pages far off screen are destroyed and later rebuilt from their path.
        return ImageFragment.newInstance(mDatas.get(i));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

}
