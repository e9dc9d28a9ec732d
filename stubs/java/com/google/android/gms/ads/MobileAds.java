// Stand-in for the AdMob SDK (not served here): no ad network is reachable, so it only records
// that it was initialised and reports the initialisation as done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static int initializations;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializations++;
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() { });
        }
    }

    public static int getInitializations() {
        return initializations;
    }
}
