// Stand-in for the consent manager of the Appodeal stack (not served here): no consent server is
// reachable, so the form never loads and reports an error instead.
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Always reports an error instead of loading, so onConsentFormLoaded is never called, unlike
     * the real form.
     */
    public void load() {
        listener.onConsentFormError(new ConsentManagerException("No consent server"));
    }

    public void showAsActivity() {
        listener.onConsentFormError(new ConsentManagerException("The form is not loaded"));
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
