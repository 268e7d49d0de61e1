/*
 * Pages a screen's tabs through ScreenTabAdapter and mirrors them as action-bar tabs in the host
 * activity, which the casts require to be an ActionBarActivity. Two listeners link swiping and tab
 * taps by index. onDestroyView clears the tabs and puts the action bar back in standard mode.
 */
package skins.minecraft.spider.man.fragmets;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.adapters.ScreenTabAdapter;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.interfaces.FragmentListener;

/**
 * A viewPager screen: its tabs as pages, and an action-bar tab for each, kept in step.
 */
public class PagerFragment extends SourceFragment {

    public static PagerFragment newInstance(int screenId, FragmentListener listener) {
        // Takes the generated screen id directly, unlike the Screen overloads of the other
        // fragments.
        return (PagerFragment) new PagerFragment().from(SCREEN, screenId, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewPager pager = (ViewPager) inflater.inflate(R.layout.fragment_pager, container, false);
        final ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        // Empty by default so that the adapter and the tab loop still run when the query fails.
        List<TabItem> tabs = new ArrayList<>();
        try {
            tabs = HelperFactory.getHelper().getTabItemDao().getTabsFromScreen(getSourceId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        pager.setAdapter(new ScreenTabAdapter(getChildFragmentManager(), tabs, listener));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping selects the action-bar tab at the same index; this holds because both
                // the pages and the tabs come from the same tabs list, in the same order.
                actionBar.setSelectedNavigationItem(position);
            }
        });

        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // A tab's position is its page index, so a tap moves the pager straight to it.
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };
        // Clears tabs left by an earlier pager before these are added.
        actionBar.removeAllTabs();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        for (TabItem tab : tabs) {
            String name = "";
            try {
                // Any failure, including a missing Text, leaves an empty label instead of skipping
                // the tab, so tab indices still match page indices.
                name = tab.getName().getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionBar.addTab(actionBar.newTab().setText(name).setTabListener(tabListener));
        }
        return pager;
    }

    /**
     * The action-bar tabs belong to this pager: they go with it, whatever shows next.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.removeAllTabs();
        // Standard mode hides the tab bar for whatever the activity shows next.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }
}
