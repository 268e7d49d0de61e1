/*
 * Shows one screen loaded from the database by the id passed in the intent extras, and lets the
 * fragments it hosts move on to further screens, tabs or feeds. getScreenFragment and
 * getTabFragment pick a fragment by type and set the action bar text, setBackground styles the
 * root layout, and changeFragment swaps the content through FragmentListener. The ids list works
 * as a navigation stack that back presses pop. A banner ad loads at start, and a Handler chain
 * shows a video ad every 180000 ms (three minutes) while the activity is resumed; if the video
 * fails, an interstitial is shown instead.
 */
package skins.minecraft.spider.man.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.inappertising.ads.banners.widget.BannerView;
import com.inappertising.ads.interstitial.ads.Interstitial;
import com.inappertising.ads.video.ads.VideoAds;

import java.util.ArrayList;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.screens.Screen;
import skins.minecraft.spider.man.fragmets.ButtonFragment;
import skins.minecraft.spider.man.fragmets.GalleryFragment;
import skins.minecraft.spider.man.fragmets.ListFragment;
import skins.minecraft.spider.man.fragmets.PageFragment;
import skins.minecraft.spider.man.fragmets.PagerFragment;
import skins.minecraft.spider.man.fragmets.RssFragment;
import skins.minecraft.spider.man.fragmets.VideoFragment;
import skins.minecraft.spider.man.interfaces.FragmentListener;
import skins.minecraft.spider.man.utils.DeviceUtils;

public class ScreenActivity extends ActionBarActivity implements FragmentListener, VideoAds.VideoListener {
    /**
     * Key of the string extra that carries the id of the root screen to show.
     */
    private static String SCREEN_ID = "id_screen";
    /**
     * Root screen loaded in onCreate; changeFragment reuses it when the target id equals
     * ids.get(0) instead of querying again.
     */
    private Screen screen = null;
    private BannerView bannerView;
    private LinearLayout layout;
    /**
     * Navigation stack of ids: index 0 is the root screen and the last entry is the one on
     * display; it stays empty when the root screen could not be loaded.
     */
    private List<String> ids = new ArrayList<>();
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Set in onPause, which also removes the queued ad runnable. onResume clears it and starts a
     * new chain.
     */
    private boolean stop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_layout);
        // Starts empty so a missing extra skips the database lookup through the isEmpty check
        // below.
        String screenID = "";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            screenID = bundle.getString(SCREEN_ID);
        }
        if (!TextUtils.isEmpty(screenID)) {
            try {
                screen = HelperFactory.getHelper().getScreenDao().getScreen(screenID);
                if (screen != null) {
                    // The root id is pushed only when the screen exists, so a later back press
                    // sees a stack of size 1 and leaves the activity.
                    ids.add(screenID);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.screenPageFrameLayout, getScreenFragment(screen));
                    fragmentTransaction.commit();
                    // layout must be assigned before setBackground, which writes into it; a bad
                    // colour string thrown from there is caught below.
                    layout = (LinearLayout) findViewById(R.id.screenLayout);
                    setBackground(screen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not the screen loaded, so the banner appears even on an empty page.
        initBanner();
        mHandler = new Handler();

        // Re-arms itself after each run, giving one video ad every 180000 ms for as long as stop
        // stays false.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                showVideoAds();
                if (!stop) {
                    mHandler.postDelayed(mRunnable, 180000);
                }
            }
        };

        // First run of the chain; onResume does not post again on the first resume because stop is
        // still false, which avoids two chains running at once.
        mHandler.postDelayed(mRunnable, 180000);
    }

    /**
     * Registers this activity as the listener before show, so a load failure reaches
     * onAdLoadFailed and falls back to an interstitial.
     */
    public void showVideoAds() {
        VideoAds.get().onStart(DeviceUtils.getAdParams(this), this);
        VideoAds.get().setListener(this);
        VideoAds.get().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows onPause restarts the chain, with a full 180000 ms delay
        // rather than the time left before the pause.
        if (stop){
            stop = false;
            mHandler.postDelayed(mRunnable, 180000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stop = true;
        // Drops the pending run so no ad is shown while paused; stop also keeps a run already in
        // progress from re-posting.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * The banner container is made visible only once an ad loads and is removed from layout when
     * loading fails.
     */
    private void initBanner() {
        bannerView = (BannerView) findViewById(R.id.banner);
        bannerView.loadAd(DeviceUtils.getAdParams(this));
        bannerView.setListener(new BannerView.Listener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed() {
                findViewById(R.id.bannerLayout).setVisibility(View.GONE);
            }
        });
    }

    /**
     * A typeBg of "image" resolves valueBg as a mipmap name, and "color" parses valueBg as a
     * colour string; every other case, including an empty value, falls back to
     * setDefaultBackground.
     */
    private void setBackground(Screen screen) {
        if (!TextUtils.isEmpty(screen.getTypeBg())) {
            if (screen.getTypeBg().equals("image")) {
                if (!TextUtils.isEmpty(screen.getValueBg())) {
                    layout.setBackgroundResource(getBackgroundID(screen.getValueBg()));
                } else {
                    setDefaultBackground(layout, screen);
                }
            } else if (screen.getTypeBg().equals("color")) {
                if (!TextUtils.isEmpty(screen.getValueBg())) {
                    layout.setBackgroundColor(Color.parseColor(screen.getValueBg()));
                } else {
                    setDefaultBackground(layout, screen);
                }
            } else {
                setDefaultBackground(layout, screen);
            }
        } else {
            setDefaultBackground(layout, screen);
        }
    }

    /**
     * List screens get a white background and all other screen types get one fixed colour.
     */
    private void setDefaultBackground(LinearLayout layout, Screen screen) {
        if (screen.getType().equals("list")) {
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#20bba6"));
        }
    }

    /**
     * With more than one id, the top entry is popped and the previous one is shown again; with one
     * or none, the default behaviour closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (ids.size() > 1) {
            changeFragment("", false, "", "");
        } else {
            super.onBackPressed();
        }
    }

    private int getBackgroundID(String name) {
        // getIdentifier returns 0 when no resource has that name, and setBackgroundResource(0)
        // then removes the background.
        return getResources().getIdentifier(name, "mipmap", getPackageName());
    }

    /**
     * Unknown types and any exception yield a plain empty Fragment titled with the activity title;
     * only viewPager is given just the screen id, and gallery gets no listener.
     */
    public Fragment getScreenFragment(Screen screen) {
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        Fragment fragment;
        try {
            if (screen.getType().equals("viewPager")) {
                setActionBarTitle(screen.getTitle().getText());
                setActionBarSubTitle(screen.getDescription().getText());
                fragment = PagerFragment.newInstance(screen.getId(), this);
            } else if (screen.getType().equals("list")) {
                setActionBarTitle(screen.getTitle().getText());
                setActionBarSubTitle(screen.getDescription().getText());
                fragment = ListFragment.newInstance(screen, this);
            } else if (screen.getType().equals("page")) {
                setActionBarTitle(screen.getTitle().getText());
                setActionBarSubTitle(screen.getDescription().getText());
                fragment = PageFragment.newInstance(screen, this);
            } else if (screen.getType().equals("gallery")) {
                setActionBarTitle(screen.getTitle().getText());
                setActionBarSubTitle(screen.getDescription().getText());
                fragment = GalleryFragment.newInstance(screen);
            } else {
                setActionBarTitle(getTitle().toString());
                setActionBarSubTitle("");
                fragment = new Fragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setActionBarTitle(getTitle().toString());
            setActionBarSubTitle("");
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public void changeFragment(String id, boolean isNew, String type, String value) {
        if (isNew) {
            ids.add(id);
        } else {
            ids.remove(ids.size() - 1);
            if (TextUtils.isEmpty(id)) {
                id = ids.get(ids.size() - 1);
            }
        }
        try {
            Screen screenTmp;
            // The id is tried first as a screen, then as a tab, then type and value are used; only
            // screens change the background, so tabs keep the previous one.
            if (id.equals(ids.get(0))) {
                screenTmp = screen;
            } else {
                screenTmp = HelperFactory.getHelper().getScreenDao().getScreen(id);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (screenTmp != null) {
                fragmentTransaction.replace(R.id.screenPageFrameLayout, getScreenFragment(screenTmp));
                setBackground(screenTmp);
            } else {
                TabItem tabItem = HelperFactory.getHelper().getTabItemDao().getTab(id);
                if (tabItem != null) {
                    fragmentTransaction.replace(R.id.screenPageFrameLayout, getTabFragment(tabItem));
                } else {
                    fragmentTransaction.replace(R.id.screenPageFrameLayout, getFragmentByType(type, value));
                }
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * url, html and audio tabs all get ButtonFragment; the title comes from the tab name and the
     * subtitle is always cleared.
     */
    private Fragment getTabFragment(TabItem tab) {
        Fragment fragment;
        try {
            if (tab.getType().equals("video")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = VideoFragment.newInstance(tab);
            } else if (tab.getType().equals("gallery")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = GalleryFragment.newInstance(tab);
            } else if (tab.getType().equals("rss")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = RssFragment.newInstance(tab);
            } else if (tab.getType().equals("url")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = ButtonFragment.newInstance(tab);
            } else if (tab.getType().equals("html")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = ButtonFragment.newInstance(tab);
            } else if (tab.getType().equals("audio")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = ButtonFragment.newInstance(tab);
            } else if (tab.getType().equals("page")) {
                setActionBarTitle(tab.getName().getText());
                setActionBarSubTitle("");
                fragment = PageFragment.newInstance(tab, this);
            } else {
                setActionBarTitle(getTitle().toString());
                setActionBarSubTitle("");
                fragment = new Fragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setActionBarTitle(getTitle().toString());
            setActionBarSubTitle("");
            fragment = new Fragment();
        }
        return fragment;
    }

    private void setActionBarTitle(String title) {
        // An empty or null title falls back to the activity's own title.
        if (TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(getTitle());
        } else {
            getSupportActionBar().setTitle(title);
        }
    }

    private void setActionBarSubTitle(String subtitle) {
        // An empty or null subtitle is set as "", which hides the subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            getSupportActionBar().setSubtitle("");
        } else {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * Only "rss" builds a real fragment, with value passed to RssFragment; any other type gives an
     * empty Fragment.
     */
    private Fragment getFragmentByType(String type, String value) {
        Fragment fragment = new Fragment();
        if (type.equals("rss")) {
            fragment = RssFragment.newInstance(value);
        }
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-up button enabled in onCreate, acts as a back press
        // and is reported as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onAdLoaded(VideoAds videoAds) {

    }

    @Override
    public void onAdLoadFailed(VideoAds videoAds) {
        // Fallback when the video ad cannot load: an interstitial built with the same ad
        // parameters is shown at once.
        Interstitial interstitial = new Interstitial(this,DeviceUtils.getAdParams(this));
        interstitial.showAd();
    }

    @Override
    public void onAdReady(VideoAds videoAds) {

    }

    @Override
    public void onAdReadyFailed(VideoAds videoAds) {

    }
}
