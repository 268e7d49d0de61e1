/*
 * Opens the shared database helper when the process starts and releases it on terminate, so that
 * every screen can reach it through HelperFactory.
 */
package skins.minecraft.spider.man;

import android.app.Application;

import skins.minecraft.spider.man.db.factory.HelperFactory;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HelperFactory.setHelper(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        HelperFactory.releaseHelper();
        super.onTerminate();
    }
}
