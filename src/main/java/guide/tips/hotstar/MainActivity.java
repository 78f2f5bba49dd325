/*
 * Builds the guide's menu at runtime from the Info list that arrives under the "infos" extra,
 * adding one Button per entry in list order. Each button starts InfoActivity and passes its own
 * entry under "info", which works because Info is Parcelable.
 */
package guide.tips.hotstar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Shows one button per Info of the "infos" extra; a tap opens InfoActivity with that entry.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar for this window, so the list fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The intent must carry this extra, because the loop below uses the list without a null
        // check.
        ArrayList<Info> infos = getIntent().getParcelableArrayListExtra("infos");
        LinearLayout buttons = findViewById(R.id.buttons);

        // The loop variable is final so that each anonymous listener captures its own entry and
        // not the last one.
        for (final Info info : infos) {
            Button button = new Button(this);
            button.setText(info.getTitle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                    intent.putExtra("info", info);
                    startActivity(intent);
                }
            });
            // Buttons are appended in order, so the first Info becomes the first child; GuideTest
            // relies on this when it reads child 0 and clicks child 1.
            buttons.addView(button);
        }
    }
}
