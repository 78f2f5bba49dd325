/*
 * Loads the app's content at startup. Each resume starts a background download of the JSON at the
 * json_url string, and the response is parsed on the main thread into a list of Info items plus a
 * global id. On success the logo fades in and then out, after which MainActivity starts with the
 * list and the splash finishes. On failure an error dialog is shown instead. The infos field
 * carries the parsed list from the parse step to startApp.
 */
package guide.tips.hotstar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Filled by onPostExecute before the animations start, and read by startApp when they end.
     */
    private ArrayList<Info> infos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.imageView).setVisibility(View.INVISIBLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after create, so coming back to this screen
        // downloads and parses the JSON again.
        new GetInfo().execute(getString(R.string.json_url));
    }

    private void startApp() {

        Intent homepage = new Intent(SplashActivity.this, MainActivity.class);
        homepage.putParcelableArrayListExtra("infos", infos);
        startActivity(homepage);
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }


    @SuppressLint("StaticFieldLeak")
    private class GetInfo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads the whole response body line by line, adds a newline after each line, and returns
         * it as one string. A bad URL or any I/O error is logged and yields null.
         */
        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(strings[0]);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();

                InputStream stream = urlConnection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuilder buffer = new StringBuilder();

                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line).append("\n");
                    Log.d("Response: ", "> " + line);
                }
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This block runs on both the return path and the error path, so the connection is
                // dropped and the reader closed either way; a close failure is only logged.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            infos = new ArrayList<>();

            try {
                findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
                // A null result from a failed download makes this constructor throw, so download
                // failures and parse failures both end in the error dialog.
                JSONObject json = new JSONObject(result);
                JSONArray arr = json.getJSONArray("buttons");

                // Each element of "buttons" must have string title, text and link fields. One
                // missing field stops the parse and shows the dialog instead of starting the app.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Info info = new Info(obj.getString("title"), obj.getString("text"),
                            obj.getString("link"));
                    infos.add(info);
                }

                // A missing startapp_id key throws here, after the list is built, and still leads
                // to the error dialog.
                App.STARTAPP_APP_ID = json.getString("startapp_id");

                // The two 1500 ms fades are chained: the fade-in's end listener starts the
                // fade-out, whose end listener calls startApp, so MainActivity opens about three
                // seconds after parsing.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                fadeIn.setDuration(1500);
                fadeIn.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                        fadeOut.setDuration(1500);
                        fadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                startApp();
                            }
                        });
                        findViewById(R.id.imageView).startAnimation(fadeOut);
                    }
                });
                findViewById(R.id.imageView).startAnimation(fadeIn);
            } catch (JSONException e) {
                e.printStackTrace();
                new LoadErrorDialog().show(getSupportFragmentManager(), "load_error_dialog");
            } catch (Exception e) {
                // This catch takes every other exception, including the null-result case, and
                // shows the same dialog, so no parse failure escapes the task.
                e.printStackTrace();
                new LoadErrorDialog().show(getSupportFragmentManager(), "load_error_dialog");
            }
        }
    }
}
