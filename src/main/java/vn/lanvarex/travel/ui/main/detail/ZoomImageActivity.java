/*
 * Takes the parcelled Image, passes its three picture names in fixed order to ImageAdapter for the
 * pager, then jumps to the requested page.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.model.Image;

/**
 * Pages through the three pictures of the "Image" extra, opened on the "Position" page.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        Image image = getIntent().getParcelableExtra("Image");
        ViewPager mViewPage = findViewById(R.id.mViewPage);
        mViewPage.setAdapter(new ImageAdapter(getSupportFragmentManager(),
                Arrays.asList(image.getImgaeOne(), image.getImgaeTwo(), image.getImgaeThree())));
        // Position defaults to 0, the first picture. It is set after the adapter so that the pager
        // already has pages to move to.
        mViewPage.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }
}
