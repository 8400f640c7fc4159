/*
 * Forwards the full-screen events of a Google Mobile Ads ad to the listener held in a
 * TordaZoManager.ListenerHolder, logging each event through CygnusLog first. The listener is read
 * from the holder each time an event fires, so whichever listener the holder refers to at that
 * moment is the one notified.
 */
package a.a;

import androidx.annotation.NonNull;

import com.tordaZo.TordaZoError;
import com.tordaZo.TordaZoManager;
import com.tordaZo.CygnusLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedAdCallback extends FullScreenContentCallback {
    public final TordaZoManager.ListenerHolder holder;

    public RewardedAdCallback(TordaZoManager.ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // This line is written only when CygnusLog's debug file exists, but the listener call
        // below runs either way.
        CygnusLog.d("RewardedAd " + adError.getCode() + ":" + adError.getMessage());
        // The error code and message pass through unchanged inside a TordaZoError.
        holder.listener.onAdFailed(new TordaZoError(adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        CygnusLog.d("RewardedAd onAdOpened");
        holder.listener.onAdOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        CygnusLog.d("RewardedAd onAdClosed");
        holder.listener.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        CygnusLog.d("RewardedAd onAdImpression");
        holder.listener.onAdImpression();
    }
}
