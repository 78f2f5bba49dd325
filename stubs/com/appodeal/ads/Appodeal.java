/*
 * Every method ignores its arguments and returns a fixed false or 0, whereas Appodeal's class
 * reports loaded ads and predicted eCPM and actually shows ads.
 */
package com.appodeal.ads;

import android.app.Activity;

/**
 * Stand-in for the Appodeal ad service: there is no ad network here, so no ad is ever loaded
 * and nothing is shown.
 */
public class Appodeal {

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static double getPredictedEcpm(int adType) {
        return 0;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static boolean canShow(int adTypes) {
        return false;
    }
}
