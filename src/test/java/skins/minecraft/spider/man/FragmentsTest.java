/*
 * Robolectric tests of each screen layout kind, on screens that ScreenTestBase loads from
 * test_content.json: a pager kept in step with action-bar tabs, a list whose row opens a tab, a
 * page with styled text and a button, and a screen with no rows. Each check reads the fragment in
 * the screen's frame through shown(), which first flushes pending transactions.
 */
package skins.minecraft.spider.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import skins.minecraft.spider.man.activities.ScreenActivity;
import skins.minecraft.spider.man.adapters.ScreenTabAdapter;
import skins.minecraft.spider.man.fragmets.GalleryFragment;
import skins.minecraft.spider.man.fragmets.ListFragment;
import skins.minecraft.spider.man.fragmets.PageFragment;
import skins.minecraft.spider.man.fragmets.PagerFragment;
import skins.minecraft.spider.man.fragmets.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest extends ScreenTestBase {

    @Test
    public void pagerShowsTheTabsAndKeepsTheActionBarTabsInStep() {
        ScreenActivity activity = open("t_pager");
        PagerFragment fragment = (PagerFragment) shown(activity);
        assertEquals(0xff123456, ((ColorDrawable) activity.findViewById(R.id.screenLayout).getBackground()).getColor());
        ActionBar actionBar = activity.getSupportActionBar();
        // A pager screen switches the action bar into tab mode with one tab per page, three here.
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals(3, actionBar.getTabCount());
        assertEquals("Pictures", actionBar.getTabAt(0).getText().toString());

        ViewPager pager = (ViewPager) fragment.getView();
        ScreenTabAdapter adapter = (ScreenTabAdapter) pager.getAdapter();
        // getItem builds each page's fragment according to its tab type.
        assertTrue(adapter.getItem(0) instanceof GalleryFragment);
        assertTrue(adapter.getItem(1) instanceof PageFragment);
        assertTrue(adapter.getItem(2) instanceof ListFragment);
        GridLayout gallery = (GridLayout) pager.findViewById(R.id.gallery);
        assertEquals(1, gallery.getChildCount());

        // Selecting a tab moves the pager, and moving the pager selects the tab; both directions
        // are checked.
        actionBar.selectTab(actionBar.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());

        // Pushing a url tab on top leaves tab mode. Back pops it, and the pager comes back with
        // three tabs, not six.
        activity.changeFragment("t_url", true, "url", "https://example.org/");
        // Called only to apply the pending transaction.
        shown(activity);
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, actionBar.getNavigationMode());
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof PagerFragment);
        assertEquals(3, actionBar.getTabCount());
    }

    @Test
    public void listRowOpensItsTabAndBackReturnsToTheList() {
        ScreenActivity activity = open("t_list");
        RecyclerView list = (RecyclerView) shown(activity).getView();
        assertEquals(4, list.getChildCount());
        // A video row with no title of its own is named after its video.
        assertEquals("Hello", ((TextView) list.getChildAt(0).findViewById(R.id.itemText)).getText().toString());

        // Clicking the row opens its video tab as a new back-stack entry; back restores the list
        // and the screen's own title.
        list.getChildAt(0).performClick();
        assertTrue(shown(activity) instanceof VideoFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ListFragment);
        assertEquals("Test title", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pageShowsItsContentsAndItsButtonOpensAScreen() {
        ScreenActivity activity = open("t_page");
        LinearLayout page = (LinearLayout) shown(activity).getView().findViewById(R.id.pageContent);
        // Three content rows, with the styled text first and the button last.
        assertEquals(3, page.getChildCount());
        TextView text = (TextView) page.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(0xff00ff00, text.getCurrentTextColor());
        Button button = (Button) page.getChildAt(2);
        assertEquals("Go", button.getText().toString());
        // The button's background is the plain colour from its style.
        assertEquals(0xffff0000, ((ColorDrawable) button.getBackground()).getColor());

        // The button opens another screen, a gallery with two children, and back returns to the
        // page.
        button.performClick();
        GalleryFragment gallery = (GalleryFragment) shown(activity);
        assertEquals(2, ((ViewGroup) gallery.getView().findViewById(R.id.gallery)).getChildCount());
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof PageFragment);
    }

    @Test
    public void screenWithNoRowsShowsAnEmptyFragment() {
        ScreenActivity activity = open("t_empty");
        // A screen without rows still gets a page fragment, just with an empty content layout.
        assertEquals(0, ((ViewGroup) shown(activity).getView().findViewById(R.id.pageContent)).getChildCount());
    }
}
