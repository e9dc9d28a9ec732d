/*
 * Fills a PremiumPresenter's context and userProfile fields from outside, one static setter per
 * field; each writes its field directly and does not touch the other, so the two calls can come in
 * any order.
 */
package vpn.client.core.ui.premium;

import android.content.Context;
import app.vpn.masters.presentation.premium.PremiumPresenter;
import vpn.client.core.data.repository.UserProfile;

public final class PremiumPresenterInjector {
    private PremiumPresenterInjector() {
    }

    public static void injectContext(PremiumPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectUserProfile(PremiumPresenter instance, UserProfile userProfile) {
        instance.userProfile = userProfile;
    }
}
