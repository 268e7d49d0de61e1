// Stand-in for the ad SDK's request parameters (the SDK is an outside ad service and is not
// rebuilt here). It only carries the values that the app hands to the ad calls.
package com.inappertising.ads.core.model;

import java.util.Map;

public class AdParameters {
    private final Map<String, String> params;
    private final String placementKey;

    public AdParameters(Map<String, String> params, String placementKey) {
        this.params = params;
        this.placementKey = placementKey;
    }

    public String getPlacementKey() {
        return placementKey;
    }
}
