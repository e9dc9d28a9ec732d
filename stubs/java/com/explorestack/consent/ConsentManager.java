// Stand-in for the consent manager of the Appodeal stack (not served here): no consent server is
// reachable, so it answers with the status kept on this device (UNKNOWN until one is chosen) and
// never asks for the form.
package com.explorestack.consent;

import android.content.Context;

public class ConsentManager {
    private static ConsentManager instance;
    private Consent.Status status = Consent.Status.UNKNOWN;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(new Consent(status));
    }

    /**
     * Always FALSE here, whereas the real manager decides from the consent status.
     */
    public Consent.ShouldShow shouldShowConsentDialog() {
        return Consent.ShouldShow.FALSE;
    }
}
