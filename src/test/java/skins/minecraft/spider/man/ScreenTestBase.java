/*
 * Subclasses call open() with a screen id from test_content.json, and call shown() after every
 * action that commits a fragment, since commits take effect only once the main looper runs.
 */
package skins.minecraft.spider.man;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;

import skins.minecraft.spider.man.activities.ScreenActivity;
import skins.minecraft.spider.man.db.DatabaseHelper;
import skins.minecraft.spider.man.db.factory.HelperFactory;

/**
 * Puts the rows of test_content.json into the app's database beside the shipped content, and
 * opens ScreenActivity on one of their screens.
 */
public abstract class ScreenTestBase {

    @Before
    public void loadTestContent() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        // The \A delimiter matches only at the start of input, so next() returns the whole JSON
        // file as one string.
        helper.loadContent(helper.getWritableDatabase(),
                new Scanner(getClass().getResourceAsStream("/test_content.json"), "UTF-8").useDelimiter("\\A").next());
    }

    protected ScreenActivity open(String idScreen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class).putExtra("id_screen", idScreen);
        return Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
    }

    protected Fragment shown(ScreenActivity activity) {
        // Idling runs the posted work; executePendingTransactions then applies any commit still
        // queued, so the lookup sees the newest fragment.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.screenPageFrameLayout);
    }
}
