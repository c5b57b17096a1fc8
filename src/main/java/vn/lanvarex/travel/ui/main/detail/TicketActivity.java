/*
 * Copies the "Ten", "VeNguoiLon", "VeTreEm" and "UuDai" extras into four text views, and sends the
 * "Url" extra to whichever app handles ACTION_VIEW.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import vn.lanvarex.travel.R;

/**
 * Shows the ticket prices and offer that DetailActivity passes; the button opens the website.
 */
public class TicketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.mTxtTen)).setText(intent.getStringExtra("Ten"));
        ((TextView) findViewById(R.id.mTxtVeNguoiLon)).setText(intent.getStringExtra("VeNguoiLon"));
        ((TextView) findViewById(R.id.mTxtVeTreEm)).setText(intent.getStringExtra("VeTreEm"));
        ((TextView) findViewById(R.id.mTxtUuDai)).setText(intent.getStringExtra("UuDai"));
        findViewById(R.id.mBtnWebsite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Url is read when the button is tapped, not at creation. Uri.parse does not
                // validate it, and startActivity throws ActivityNotFoundException if no app
                // handles its scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("Url"))));
            }
        });
    }
}
