// Stand-in for the consent manager of the Appodeal stack (not served here): a consent status.
package com.explorestack.consent;

public class Consent {
    public enum Status { UNKNOWN, NON_PERSONALIZED, PARTLY_PERSONALIZED, PERSONALIZED }

    public enum ShouldShow { TRUE, FALSE, UNKNOWN }

    private final Status status;

    public Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
