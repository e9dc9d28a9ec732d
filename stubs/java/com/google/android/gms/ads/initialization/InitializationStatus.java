// Stand-in for the AdMob SDK (not served here): the status handed to the completion listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
