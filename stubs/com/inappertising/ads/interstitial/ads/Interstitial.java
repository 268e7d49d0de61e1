// Stand-in for the ad SDK's interstitial (an outside ad service, not rebuilt here): it shows nothing.
package com.inappertising.ads.interstitial.ads;

import android.content.Context;

import com.inappertising.ads.core.model.AdParameters;

public class Interstitial {
    public Interstitial(Context context, AdParameters adParameters) {
    }

    public void showAd() {
    }
}
