/*
 * Last introduction page, whose mImgBack image ends the introduction. A click stores the first-app
 * flag as true in SessionManager, and SplashActivity reads that flag to go straight to
 * MainActivity on later launches. The click then opens MainActivity and finishes the hosting
 * activity.
 */
package vn.lanvarex.travel.ui.init;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.SessionManager;
import vn.lanvarex.travel.ui.main.MainActivity;

public class ThreeFragment extends Fragment {
    private ImageView mImgBack;
    public ThreeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_three, container, false);

        mImgBack=view.findViewById(R.id.mImgBack);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The flag is stored before leaving, so the introduction is skipped even if the app
               // is closed right after this click.
               SessionManager.getInstance().setKeySaveFirstApp(true);
                Intent intent= new Intent(getContext(),MainActivity.class);
                startActivity(intent);
                // getActivity() is the activity hosting the pager. Finishing it keeps Back from
                // returning to the introduction.
                getActivity().finish();
            }
        });

        return view;
    }



}
