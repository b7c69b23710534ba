/*
 * Stores the outcome of an interstitial ad load on the activity. A which of 0 writes rewardedAd,
 * and any other value writes interstitialAd.
 */
package U0;

import com.cymeto.namovpn.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded ad: 0 in rewardedAd, 1 in interstitialAd; a failed load clears the field.
 */
public final class g_2 extends InterstitialAdLoadCallback {
    private final MainActivity activity;
    private final int which;

    public g_2(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        keep(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Storing null on failure means the field never keeps an ad from an earlier load once a
        // later load fails.
        keep(null);
    }

    private void keep(InterstitialAd ad) {
        if (which == 0) activity.rewardedAd = ad;
        else activity.interstitialAd = ad;
    }
}
