// Stand-in for the ad SDK's video ads (an outside ad service, not rebuilt here). It serves no
// video: show() reports onAdLoadFailed to the listener that is set.
package com.inappertising.ads.video.ads;

import android.app.Activity;

import com.inappertising.ads.core.model.AdParameters;

public class VideoAds {
    private static final VideoAds INSTANCE = new VideoAds();
    private VideoListener listener;

    public static VideoAds get() {
        return INSTANCE;
    }

    public void onStart(AdParameters adParameters, Activity activity) {
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onAdLoadFailed(this);
        }
    }

    public interface VideoListener {
        void onAdLoaded(VideoAds videoAds);

        void onAdLoadFailed(VideoAds videoAds);

        void onAdReady(VideoAds videoAds);

        void onAdReadyFailed(VideoAds videoAds);
    }
}
