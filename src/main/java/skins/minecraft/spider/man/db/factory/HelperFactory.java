/*
 * Keeps one static DatabaseHelper obtained from ORMLite's OpenHelperManager. App sets it in
 * onCreate and releases it in onTerminate, and every table class and fragment reads it through
 * getHelper in between.
 */
package skins.minecraft.spider.man.db.factory;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import skins.minecraft.spider.man.db.DatabaseHelper;

/**
 * Holds the app's one DatabaseHelper, set when the app starts and released when it ends.
 */
public class HelperFactory {
    private static DatabaseHelper databaseHelper;

    public static DatabaseHelper getHelper() {
        // Returns null before setHelper has run or after releaseHelper.
        return databaseHelper;
    }

    public static void setHelper(Context context) {
        databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public static void releaseHelper() {
        OpenHelperManager.releaseHelper();
        // Cleared so the released helper is not handed out again.
        databaseHelper = null;
    }
}
