/*
 * Builds presenters and their dependencies by hand and gives them to screens through field
 * injection. Each interface override delegates to an inject method for that screen, which asks a
 * provide method for a presenter. Each provide method takes an object from its factory's
 * newInstance and passes it to an inject method, which fills its fields through further provide
 * calls. No provided object is stored in a field, so separate requests get separately built
 * graphs. The only state held is the Application and AppModule given at construction, which
 * provideContext reads. Instances come from Builder, which requires an Application before build.
 */
package vpn.client.core.di.application.component;

import android.app.Application;
import android.content.Context;

import app.vpn.masters.presentation.auth.AuthPresenter;
import app.vpn.masters.presentation.auth.ForgotPasswordPresenter;
import app.vpn.masters.presentation.home.HomePresenter;
import app.vpn.masters.presentation.main.MainPresenter;
import app.vpn.masters.presentation.other.policy.PrivatePolicyPresenter;
import app.vpn.masters.presentation.password.ChangePasswordPresenter;
import app.vpn.masters.presentation.premium.PremiumPresenter;
import app.vpn.masters.presentation.profile.EditProfilePresenter;
import app.vpn.masters.presentation.servers.ServerListPresenter;
import app.vpn.masters.presentation.servers.tab.AllServerPresenter;
import app.vpn.masters.presentation.servers.tab.RecommendPresenter;
import app.vpn.masters.presentation.splash.SplashPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import vpn.client.core.data.repository.MainPresenterModule;
import vpn.client.core.data.repository.ServerListModule;
import vpn.client.core.data.repository.SessionData;
import vpn.client.core.data.repository.SessionFactory;
import vpn.client.core.data.repository.SessionInjector;
import vpn.client.core.data.repository.UserProfile;
import vpn.client.core.data.repository.UserProfileFactory;
import vpn.client.core.data.repository.UserProfileInjector;
import vpn.client.core.di.application.module.AppContextProvider;
import vpn.client.core.di.application.module.AppModule;
import vpn.client.core.ui.auth.AuthPresenterFactory;
import app.auth.ui.AuthPresenterInjector;
import vpn.client.core.ui.auth.AuthViewInjector;
import app.auth.ui.ForgotPasswordFragment;
import vpn.client.core.ui.auth.ForgotPasswordPresenterFactory;
import vpn.client.core.ui.auth.ForgotPasswordPresenterInjector;
import vpn.client.core.ui.auth.ForgotPasswordViewInjector;
import app.auth.ui.HomeActivity;
import vpn.client.core.ui.home.HomeInjector;
import vpn.client.core.ui.home.HomePresenterFactory;
import vpn.client.core.ui.home.HomePresenterInjector;
import vpn.client.core.ui.home.HomeView;
import app.vpn.masters.presentation.ads.AdsFragment;
import vpn.client.core.ui.main.MainPresenterFactory;
import vpn.client.core.ui.main.MainPresenterInjector;
import vpn.client.core.ui.main.MainViewInjector;
import app.vpn.masters.presentation.policy.PrivatePolicyFragment;
import vpn.client.core.ui.other.policy.PrivatePolicyInjector;
import app.vpn.masters.presentation.password.ChangePasswordFragment;
import vpn.client.core.ui.password.ChangePasswordPresenterFactory;
import app.vpn.masters.presentation.password.ChangePasswordPresenterInjector;
import app.vpn.masters.presentation.password.ChangePasswordViewInjector;
import app.ui.premium.PremiumFragment;
import vpn.client.core.ui.premium.PremiumPresenterFactory;
import vpn.client.core.ui.premium.PremiumPresenterInjector;
import vpn.client.core.ui.premium.PremiumViewInjector;
import app.ui.profile.EditProfileFragment;
import app.ui.profile.EditProfilePresenterFactory;
import app.ui.profile.EditProfilePresenterInjector;
import app.ui.profile.EditProfileViewInjector;
import app.servers.list.ServerListFragment;
import app.servers.list.ServerListInjector;
import vpn.client.core.ui.servers.ServerListPresenterFactory;
import vpn.client.core.ui.servers.ServerListViewInjector;
import app.servers.tab.AllServersFragment;
import vpn.client.core.ui.servers.tab.AllServersInjector;
import app.servers.tab.RecommendFragment;
import app.servers.tab.RecommendInjector;
import app.ui.splash.SplashFragment;
import vpn.client.core.ui.splash.SplashViewInjector;

/**
 * Application-level component: creates the presenters with their dependencies
 * and injects them into the screens.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Held only so provideContext can pass it on to AppContextProvider.
   */
  public final Application application;

  public final AppModule appModule;

  /**
   * Building a profile also builds its own SessionData through injectUserProfile; it does not
   * reuse one from the caller.
   */
  public final UserProfile provideUserProfile() {
    return injectUserProfile(UserProfileFactory.newInstance());
  }

  public final EditProfilePresenter provideEditProfilePresenter() {
    return injectEditProfilePresenter(EditProfilePresenterFactory.newInstance());
  }

  /**
   * Constructed by Builder.build, which ensures the application has been set.
   */
  public AppComponentImpl(AppModule appModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  public final PremiumPresenter providePremiumPresenter() {
    return injectPremiumPresenter(PremiumPresenterFactory.newInstance());
  }

  /**
   * Interface entry point; each override in this class forwards to the inject method for the same
   * screen type.
   */
  @Override
  public void injectSplashViewOverride(SplashFragment instance) {
    injectSplashView(instance);
  }

  /**
   * Called in most presenter graphs, and each call yields a separately injected object, each with
   * the context already set.
   */
  public final SessionData provideSessionData() {
    return injectSessionData(SessionFactory.newInstance());
  }

  @Override
  public void injectRecommendViewOverride(RecommendFragment instance) {
    injectRecommendView(instance);
  }

  /**
   * Splash, recommend, all-servers and privacy-policy screens get presenters made with new and
   * given no injected dependencies.
   */
  @CanIgnoreReturnValue
  public final SplashFragment injectSplashView(SplashFragment instance) {
    SplashViewInjector.injectPresenter(instance, new SplashPresenter());
    return instance;
  }

  public final AuthPresenter provideAuthPresenter() {
    return injectAuthPresenter(AuthPresenterFactory.newInstance());
  }

  @Override
  public void injectPrivacyPolicyViewOverride(PrivatePolicyFragment instance) {
    injectPrivacyPolicyView(instance);
  }

  /**
   * Despite its name this injects a HomeActivity, wiring an AuthPresenter that carries only
   * SessionData.
   */
  @CanIgnoreReturnValue
  public final HomeActivity injectAuthView(HomeActivity instance) {
    AuthViewInjector.injectPresenter(instance, provideAuthPresenter());
    return instance;
  }

  @Override
  public void injectForgotPasswordViewOverride(ForgotPasswordFragment instance) {
    injectForgotPasswordView(instance);
  }

  @Override
  public void injectEditProfileViewOverride(EditProfileFragment instance) {
    injectEditProfileView(instance);
  }

  @Override
  public void injectAuthViewOverride(HomeActivity instance) {
    injectAuthView(instance);
  }

  @Override
  public void injectAllServerViewOverride(AllServersFragment instance) {
    injectAllServerView(instance);
  }

  @Override
  public void injectChangePasswordViewOverride(ChangePasswordFragment instance) {
    injectChangePasswordView(instance);
  }

  @Override
  public void injectServerListViewOverride(ServerListFragment instance) {
    injectServerListView(instance);
  }

  public final ForgotPasswordPresenter provideForgotPasswordPresenter() {
    return injectForgotPasswordPresenter(ForgotPasswordPresenterFactory.newInstance());
  }

  public final ServerListPresenter provideServerListPresenter() {
    return injectServerListPresenter(ServerListPresenterFactory.newInstance());
  }

  @Override
  public void injectHomeViewOverride(HomeView instance) {
    injectHomeView(instance);
  }

  public final HomePresenter provideHomePresenter() {
    return injectHomePresenter(HomePresenterFactory.newInstance());
  }

  public final ChangePasswordPresenter provideChangePasswordPresenter() {
    return injectChangePasswordPresenter(ChangePasswordPresenterFactory.newInstance());
  }

  /**
   * Fills the context before the session data, because provideSessionData itself calls
   * provideContext.
   */
  @CanIgnoreReturnValue
  public final UserProfile injectUserProfile(UserProfile instance) {
    UserProfileInjector.injectContext(instance, provideContext());
    UserProfileInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  /**
   * One edit-profile presenter gets two SessionData objects: one here and one inside the
   * UserProfile built on the next line.
   */
  @CanIgnoreReturnValue
  public final EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
    EditProfilePresenterInjector.injectSessionData(instance, provideSessionData());
    EditProfilePresenterInjector.injectUserProfile(instance, provideUserProfile());
    EditProfilePresenterInjector.injectContext(instance, provideContext());
    return instance;
  }

  /**
   * Every context in the graph passes through here, so changing AppModule or the application
   * changes the context given to all injected objects.
   */
  public final Context provideContext() {
    return AppContextProvider.provideContext(appModule, application);
  }

  public final MainPresenter provideMainPresenter() {
    return injectMainPresenter(MainPresenterFactory.newInstance());
  }

  /**
   * MainPresenterModule is created with new for each presenter instead of coming from a factory.
   */
  @CanIgnoreReturnValue
  public final MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenterInjector.injectModule(instance, new MainPresenterModule());
    MainPresenterInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
    ChangePasswordPresenterInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RecommendFragment injectRecommendView(RecommendFragment instance) {
    RecommendInjector.injectPresenter(instance, new RecommendPresenter());
    return instance;
  }

  @Override
  public void injectPremiumViewOverride(PremiumFragment instance) {
    injectPremiumView(instance);
  }

  @CanIgnoreReturnValue
  public final ChangePasswordFragment injectChangePasswordView(ChangePasswordFragment instance) {
    ChangePasswordViewInjector.injectPresenter(instance, provideChangePasswordPresenter());
    return instance;
  }

  @Override
  public void injectMainViewOverride(AdsFragment instance) {
    injectMainView(instance);
  }

  @CanIgnoreReturnValue
  public final AllServersFragment injectAllServerView(AllServersFragment instance) {
    AllServersInjector.injectPresenter(instance, new AllServerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ForgotPasswordFragment injectForgotPasswordView(ForgotPasswordFragment instance) {
    ForgotPasswordViewInjector.injectPresenter(instance, provideForgotPasswordPresenter());
    return instance;
  }

  /**
   * Gives the premium presenter a context and a fresh UserProfile, which carries its own
   * SessionData.
   */
  @CanIgnoreReturnValue
  public final PremiumPresenter injectPremiumPresenter(PremiumPresenter instance) {
    PremiumPresenterInjector.injectContext(instance, provideContext());
    PremiumPresenterInjector.injectUserProfile(instance, provideUserProfile());
    return instance;
  }

  @CanIgnoreReturnValue
  public final AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenterInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PrivatePolicyFragment injectPrivacyPolicyView(PrivatePolicyFragment instance) {
    PrivatePolicyInjector.injectPresenter(instance, new PrivatePolicyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PremiumFragment injectPremiumView(PremiumFragment instance) {
    PremiumViewInjector.injectPresenter(instance, providePremiumPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final EditProfileFragment injectEditProfileView(EditProfileFragment instance) {
    EditProfileViewInjector.injectPresenter(instance, provideEditProfilePresenter());
    return instance;
  }

  /**
   * HomeInjector fills the presenter's fields, while HomePresenterInjector on the view side passes
   * the presenter to HomeView.
   */
  @CanIgnoreReturnValue
  public final HomePresenter injectHomePresenter(HomePresenter instance) {
    HomeInjector.injectContext(instance, provideContext());
    HomeInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  /**
   * HomeView gets a presenter built through HomePresenterFactory, then context and SessionData set
   * by injectHomePresenter.
   */
  @CanIgnoreReturnValue
  public final HomeView injectHomeView(HomeView instance) {
    HomePresenterInjector.injectPresenter(instance, provideHomePresenter());
    return instance;
  }

  /**
   * The server-list presenter gets only a new ServerListModule and no session or context.
   */
  @CanIgnoreReturnValue
  public final ServerListPresenter injectServerListPresenter(ServerListPresenter instance) {
    ServerListInjector.injectModule(instance, new ServerListModule());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
    ForgotPasswordPresenterInjector.injectSessionData(instance, provideSessionData());
    return instance;
  }

  /**
   * The root of most chains: SessionData needs only the context.
   */
  @CanIgnoreReturnValue
  public final SessionData injectSessionData(SessionData instance) {
    SessionInjector.injectContext(instance, provideContext());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ServerListFragment injectServerListView(ServerListFragment instance) {
    ServerListViewInjector.injectPresenter(instance, provideServerListPresenter());
    return instance;
  }

  /**
   * The AdsFragment screen receives a MainPresenter, made by provideMainPresenter with a module
   * and SessionData.
   */
  @CanIgnoreReturnValue
  public final AdsFragment injectMainView(AdsFragment instance) {
    MainViewInjector.injectPresenter(instance, provideMainPresenter());
    return instance;
  }

  /**
   * Collects the one required input, the Application; AppModule is created inside build.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until applicationOverride or setApplication is called.
     */
    public Application application;

    public Builder() {
    }

    @Override
    public AppComponent.Builder applicationOverride(Application application) {
      // Routed through setApplication so both entry points run the same null check before
      // storing the value.
      this.setApplication(application);
      return this;
    }

    public Builder setApplication(Application applicationParam) {
      // Rejects null at once, so build can only fail when the application was never set.
      dagger.internal.Preconditions.checkNotNull(applicationParam);
      this.application = applicationParam;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if no application was set, before any component is created.
      dagger.internal.Preconditions.checkBuilderRequirement(this.application, Application.class);
      // A new AppModule is made for each build, so two components never share a module.
      return new AppComponentImpl(new AppModule(), this.application);
    }
  }
}
