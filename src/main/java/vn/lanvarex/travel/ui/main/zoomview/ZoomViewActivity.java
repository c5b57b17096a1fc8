package vn.lanvarex.travel.ui.main.zoomview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import vn.lanvarex.travel.R;

/**
 * Shows the asset image named in the "Image" extra, zoomable, as ImageFragment shows one page.
 */
public class ZoomViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_image);
        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
        imageView.setImage(ImageSource.asset("image/" + getIntent().getStringExtra("Image")));
    }
}
