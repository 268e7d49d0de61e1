/*
 * Robolectric tests over the content shipped in the app's database: launching and opening a
 * screen, the video ad timer across pause and resume, row recycling in both lists, locale fallback
 * of texts, DAO lookups, and rebuilding on upgrade. The expected counts, ids and strings all come
 * from that shipped content, so changing the content means changing these numbers.
 */
package skins.minecraft.spider.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import skins.minecraft.spider.man.activities.MainActivity;
import skins.minecraft.spider.man.activities.ScreenActivity;
import skins.minecraft.spider.man.db.DatabaseHelper;
import skins.minecraft.spider.man.db.dao.TabItemDAO;
import skins.minecraft.spider.man.db.dao.TextDAO;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.NavigationItem;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherShowsTheNavigationAndOpensAScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent from the manifest proves MainActivity is the entry point
        // instead of assuming it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through to visible, which the child count below relies on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.navigationList);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Skins", ((TextView) first.findViewById(R.id.itemText)).getText().toString());

        first.performClick();
        // Robolectric records the click's startActivity instead of launching it, and the shadow
        // hands back the recorded intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("skins", opened.getStringExtra("id_screen"));

        // The captured intent, with its id_screen extra, is given to a fresh ScreenActivity, as
        // the system would do.
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, opened).setup().get();
        assertEquals("Spider-Man skins", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Swipe through the tabs", screen.getSupportActionBar().getSubtitle().toString());
        assertEquals(0xffeceff1, ((ColorDrawable) screen.findViewById(R.id.screenLayout).getBackground()).getColor());
        // The ad stand-in serves nothing, so the banner row hides.
        assertEquals(View.GONE, screen.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void videoAdsComeEveryThreeMinutesOnlyWhileResumed() {
        // Time below is the paused main looper's fake clock; idleFor advances it and runs whatever
        // falls due.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountingScreenActivity.class).putExtra("id_screen", "lists");
        ActivityController<CountingScreenActivity> screen = Robolectric.buildActivity(CountingScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Pausing and resuming one minute in; exactly one ad must have come by minute four.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(1, screen.get().ads);
        screen.pause();
        // Six paused minutes, two whole periods, add no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(1, screen.get().ads);
        screen.resume();
        // After resuming, one more three-minute period brings the count to two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, screen.get().ads);
    }

    /**
     * Counts how often the timer asks for a video ad, and still calls super so the real ad path
     * runs.
     */
    public static class CountingScreenActivity extends ScreenActivity {
        int ads;

        @Override
        public void showVideoAds() {
            ads++;
            super.showVideoAds();
        }
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnTitleAndDescription() throws Exception {
        // A NavigationItem with no fields set becomes a fifth row, at index 4 after the four
        // shipped ones.
        HelperFactory.getHelper().getNavigationItemDao().create(new NavigationItem());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView navigation = (RecyclerView) main.findViewById(R.id.navigationList);
        // Binding the blank item first and then item 0 to one holder checks that the second bind
        // shows the text again instead of keeping what the first left.
        RecyclerView.ViewHolder row = rebind(navigation, 4, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.itemText).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class).putExtra("id_screen", "lists");
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list fragment's root view is the RecyclerView itself, found only after idling
        // commits the transaction.
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().findFragmentById(R.id.screenPageFrameLayout).getView();
        row = rebind(list, 0, 2);
        // Item 2's description must be GONE even though the same holder was bound to item 0 first.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.itemDescription).getVisibility());
    }

    /** Binds one new row to the item at first, then reuses it for the item at second. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder rebind(RecyclerView list, int first, int second) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, first);
        adapter.bindViewHolder(row, second);
        return row;
    }

    @Test
    public void textsFollowTheDeviceLanguageAndFallBackToTheDefault() throws Exception {
        // The default locale is JVM-wide, so it is restored in finally to keep other tests
        // unaffected.
        Locale locale = Locale.getDefault();
        try {
            TextDAO texts = HelperFactory.getHelper().getTextDAO();
            Locale.setDefault(new Locale("es"));
            assertEquals("Aspectos", texts.getText("nav_skins").getText());
            // The lists screen title has no Spanish text, so the default text is returned.
            assertEquals("Lists", HelperFactory.getHelper().getScreenDao().getScreen("lists").getTitle().getText());
            Locale.setDefault(Locale.GERMAN);
            assertEquals("Skins", texts.getText("nav_skins").getText());
            assertNull(texts.getText("no_such_text"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void daosFindTheShippedContent() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        assertEquals("grid", helper.getNavigationDao().getAllNavigations().get(0).getType());
        assertEquals("lists", helper.getNavigationItemDao().getAllNavigationItems().get(1).getScreen().getIdScreen());
        assertEquals("list", helper.getScreenDao().getScreen("lists").getType());
        // tab_rss is a tab id, not a screen id, so this lookup finds nothing while getTab below
        // does.
        assertNull(helper.getScreenDao().getScreen("tab_rss"));
        TabItemDAO tabs = helper.getTabItemDao();
        // These lookups take an integer key, not a string id.
        assertEquals(8, tabs.getTabsFromScreen(1).size());
        assertEquals(4, tabs.getTabsFromScreen(2).size());
        assertEquals(2, tabs.getItemsFromTab(8).size());
        assertEquals("rss", tabs.getTab("tab_rss").getType());
        assertEquals("Play the theme", tabs.getTab("lst_audio").getDescription().getText().getText());
        assertEquals(4, helper.getImageDao().getImagesFromScreen(4).size());
        assertEquals(2, helper.getImageDao().getImagesFromTab(2).size());
        assertEquals(3, helper.getPageContentDao().getPageContents(3).size());
        assertEquals(2, helper.getTabContentsDao().getTabItemContents(7).size());
        assertEquals("Spider-Man theme", helper.getSoundDao().getSound("theme").getTitle().getText());
        assertEquals("Skin trailer", helper.getVideoDao().getVideo("trailer").getTitle().getText().getText());
        assertEquals("#c62828", helper.getButtonStyleDao().getButtonStyle("red").getBackgroundColor());
        assertEquals(20, helper.getTextOptionsDao().getTextOptions(1).getSize());
    }

    @Test
    public void upgradeRebuildsTheTablesWithTheShippedContent() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        helper.getScreenDao().deleteById(1);
        // After one screen is deleted, upgrading from 1 to 2 must restore four screens. This shows
        // onUpgrade reloads the shipped content rather than keeping the edited rows.
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);
        assertEquals(4, helper.getScreenDao().getAllScreens().size());
    }
}
