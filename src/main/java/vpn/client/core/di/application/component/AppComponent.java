/*
 * Interface of the dependency graph. A Builder receives the Application and builds the component.
 * Each screen's injectDependencies calls its own inject method, as HomeView does with
 * injectHomeViewOverride, to have its presenter field filled before the presenter is used.
 */
package vpn.client.core.di.application.component;

import android.app.Application;

import app.auth.ui.ForgotPasswordFragment;
import app.auth.ui.HomeActivity;
import app.servers.list.ServerListFragment;
import app.servers.tab.AllServersFragment;
import app.servers.tab.RecommendFragment;
import app.ui.premium.PremiumFragment;
import app.ui.profile.EditProfileFragment;
import app.ui.splash.SplashFragment;
import app.vpn.masters.presentation.ads.AdsFragment;
import app.vpn.masters.presentation.password.ChangePasswordFragment;
import app.vpn.masters.presentation.policy.PrivatePolicyFragment;
import vpn.client.core.ui.home.HomeView;

/**
 * Injects each screen with its presenter.
 */
public interface AppComponent {
    void injectSplashViewOverride(SplashFragment instance);

    void injectRecommendViewOverride(RecommendFragment instance);

    void injectPrivacyPolicyViewOverride(PrivatePolicyFragment instance);

    void injectForgotPasswordViewOverride(ForgotPasswordFragment instance);

    void injectEditProfileViewOverride(EditProfileFragment instance);

    void injectAuthViewOverride(HomeActivity instance);

    void injectAllServerViewOverride(AllServersFragment instance);

    void injectChangePasswordViewOverride(ChangePasswordFragment instance);

    void injectServerListViewOverride(ServerListFragment instance);

    /**
     * HomeView is a fragment despite its name; this fills its HomePresenter.
     */
    void injectHomeViewOverride(HomeView instance);

    void injectPremiumViewOverride(PremiumFragment instance);

    /**
     * Fills AdsFragment, the parent HomeView asks to open the server list, with its MainPresenter.
     */
    void injectMainViewOverride(AdsFragment instance);

    interface Builder {
        /**
         * The Application bound here is what AppContextProvider returns as the injected Context.
         */
        Builder applicationOverride(Application application);

        AppComponent build();
    }
}
