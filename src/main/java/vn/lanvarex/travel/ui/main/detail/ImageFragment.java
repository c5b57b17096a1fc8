/*
 * Shows one asset image in a zoomable, tiled SubsamplingScaleImageView, with the path carried in
 * the fragment arguments.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import vn.lanvarex.travel.R;

public class ImageFragment extends Fragment {
    private SubsamplingScaleImageView mImageView;

    /**
     * The path is stored in the arguments bundle under "Image" rather than in a field, so it is
     * still there when the system recreates the fragment.
     */
    public static ImageFragment newInstance(String str) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Image",str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        String imgLink = getArguments().getString("Image","");
        mImageView = view.findViewById(R.id.imageView);
       // The stored path is resolved relative to the assets image/ folder, the same base the
       // adapters use.
       mImageView.setImage(ImageSource.asset("image/" + imgLink));
        return view;
    }
}
