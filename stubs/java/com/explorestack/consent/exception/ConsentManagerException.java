// Stand-in for the consent manager of the Appodeal stack (not served here).
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
    private final String reason;

    public ConsentManagerException(String reason) {
        super(reason);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
