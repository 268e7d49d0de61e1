/*
 * Builds the ad request parameters from AnalyticsHelper's key map plus one fixed placement.
 */
package skins.minecraft.spider.man.utils;

import android.content.Context;

import com.inappertising.ads.core.model.AdParameters;

import skins.minecraft.spider.man.analytics.AnalyticsHelper;

public class DeviceUtils {
    /**
     * Every request uses this single placement, whichever screen is showing.
     */
    private static final String PLACEMENT_KEY = "screen";

    /**
     * The ad parameters for this app: the affiliate, publisher and app keys, and the placement.
     */
    public static AdParameters getAdParams(Context context) {
        return new AdParameters(AnalyticsHelper.constructParams(context), PLACEMENT_KEY);
    }
}
