/*
 * Creates a bare SessionData; SessionInjector must set its context before it is read.
 */
package vpn.client.core.data.repository;

public final class SessionFactory {
    private SessionFactory() {
    }

    public static SessionData newInstance() {
        return new SessionData();
    }
}
