/*
 * Second introduction page: it only inflates fragment_two into the pager's container, without
 * attaching it, and adds no listeners or animation.
 */
package vn.lanvarex.travel.ui.init;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.lanvarex.travel.R;

public class TwoFragment extends Fragment {



    public TwoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_two, container, false);


        return view;
    }
}
