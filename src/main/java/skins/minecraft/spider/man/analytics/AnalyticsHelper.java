/*
 * Builds maps of string parameters read from the app's string resources; the overload taking
 * AdParameters starts from the base three-entry map and adds a placement entry.
 */
package skins.minecraft.spider.man.analytics;

import android.content.Context;

import com.inappertising.ads.core.model.AdParameters;

import java.util.HashMap;
import java.util.Map;

import skins.minecraft.spider.man.R;

public class AnalyticsHelper {

    public static Map<String, String> constructParams(Context context, AdParameters adParameters) {
        Map<String, String> parameters = constructParams(context);
        // The placement key is stored as returned, and a null key is kept because HashMap accepts
        // null values.
        parameters.put("placement", adParameters.getPlacementKey());
        return parameters;
    }

    public static Map<String, String> constructParams(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aff", context.getString(R.string.aff_id));
        params.put("pub", context.getString(R.string.user_id));
        params.put("app", context.getString(R.string.app_key));
        return params;
    }
}
