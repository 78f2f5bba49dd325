/*
 * Shows one Info item passed in the launching intent on a fullscreen screen. If an interstitial is
 * already loaded it is shown first, then the item's text fills the TextView. The back button
 * closes the screen. The link button opens the item's link in an external viewer, or is hidden
 * when the link is empty.
 */
package guide.tips.hotstar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Info info = getIntent().getParcelableExtra("info");

        TextView textView = (TextView) findViewById(R.id.text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 3 is the interstitial ad type
        if (Appodeal.isLoaded(3)) {
            Log.d("ECPM", "> " + Appodeal.getPredictedEcpm(3));
            Appodeal.show(InfoActivity.this, 3);
            Appodeal.getPredictedEcpm(3);

        } else {
            // When no ad is loaded, this only logs whether one could be shown, and the screen
            // carries on without an ad.
            Log.d("ADS", "> onInterstitialLoaded " + Appodeal.canShow(3));
        }

        textView.setText(info.getText());

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An empty link string hides the button, so only items that carry a link get a clickable
        // one.
        findViewById(R.id.link).setVisibility(info.getLink().equals("") ? View.GONE : View.VISIBLE);
        findViewById(R.id.link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = info.getLink();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(openLinkIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
