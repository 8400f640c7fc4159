/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
