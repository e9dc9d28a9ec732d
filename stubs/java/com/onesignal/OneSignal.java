// Stand-in for the OneSignal push SDK (not served here): it keeps the settings the app gives it;
// no push server is reachable, so nothing is ever received.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static Builder initialized;

    /**
     * The visual level is ignored here, whereas the real SDK shows alerts at that level.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static boolean isInitialized() {
        return initialized != null;
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenDisabled = set;
            return this;
        }

        /**
         * Only marks the SDK initialised, and nothing registers for push.
         */
        public void init() {
            initialized = this;
        }
    }
}
