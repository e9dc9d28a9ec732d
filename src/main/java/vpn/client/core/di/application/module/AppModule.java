package vpn.client.core.di.application.module;

/**
 * The application-wide module; what it provides comes from AppContextProvider.
 */
public final class AppModule {
}
