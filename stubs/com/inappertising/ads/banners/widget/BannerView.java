// Stand-in for the ad SDK's banner (an outside ad service, not rebuilt here). It serves no ads:
// every load fails, and the failure reaches the listener whether it is set before or after loadAd.
package com.inappertising.ads.banners.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.inappertising.ads.core.model.AdParameters;

public class BannerView extends View {
    private Listener listener;
    private boolean loadFailed;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdParameters adParameters) {
        loadFailed = true;
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (loadFailed) {
            listener.onAdLoadFailed();
        }
    }

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed();
    }
}
