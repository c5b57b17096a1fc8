/*
 * First introduction page: it inflates fragment_one and attaches the fragmentone_animation to its
 * mTxtLuot text each time the view is created, so the animation plays again whenever the pager
 * rebuilds this page.
 */
package vn.lanvarex.travel.ui.init;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import vn.lanvarex.travel.R;

public class OneFragment extends Fragment {

    private TextView mTxtLuot;

    public OneFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        mTxtLuot = view.findViewById(R.id.mTxtLuot);
        // The animation is loaded from the fragment's context, which exists only while the
        // fragment is attached.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fragmentone_animation);
        mTxtLuot.setAnimation(animation);
        return view;
    }
}
