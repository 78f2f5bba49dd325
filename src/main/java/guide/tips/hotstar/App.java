/*
 * Application subclass whose static id the splash screen fills from downloaded JSON.
 */
package guide.tips.hotstar;

import android.app.Application;

public class App extends Application {
    public static String STARTAPP_APP_ID;


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
