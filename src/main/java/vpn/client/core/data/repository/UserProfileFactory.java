/*
 * Creates a bare UserProfile; UserProfileInjector supplies its context and sessionData before use.
 */
package vpn.client.core.data.repository;

public final class UserProfileFactory {
    private UserProfileFactory() {
    }

    public static UserProfile newInstance() {
        return new UserProfile();
    }
}
