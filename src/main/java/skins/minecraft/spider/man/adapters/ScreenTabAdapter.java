/*
 * Supplies one pager fragment for each TabItem, chosen by the item's type string, with the page
 * count equal to the list size. FragmentPagerAdapter calls getItem only when the fragment manager
 * holds no fragment yet for a position, so each fragment is built once per position.
 */
package skins.minecraft.spider.man.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.fragmets.ButtonFragment;
import skins.minecraft.spider.man.fragmets.GalleryFragment;
import skins.minecraft.spider.man.fragmets.ListFragment;
import skins.minecraft.spider.man.fragmets.PageFragment;
import skins.minecraft.spider.man.fragmets.RssFragment;
import skins.minecraft.spider.man.fragmets.VideoFragment;
import skins.minecraft.spider.man.interfaces.FragmentListener;

public class ScreenTabAdapter extends FragmentPagerAdapter {

    /**
     * Read by position in getItem, so the list and getCount must stay in step.
     */
    private final List<TabItem> tabs;
    /**
     * Passed only to page and list fragments, which can then switch content through the hosting
     * FragmentListener.
     */
    private final FragmentListener listener;

    public ScreenTabAdapter(FragmentManager fragmentManager, List<TabItem> tabs, FragmentListener listener) {
        super(fragmentManager);
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // An unrecognised type leaves this empty Fragment as the page.
        Fragment fragment = new Fragment();
        if (tabs.get(position).getType().equals("video")) {
            fragment = VideoFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("gallery")) {
            fragment = GalleryFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("rss")) {
            fragment = RssFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("page")) {
            fragment = PageFragment.newInstance(tabs.get(position), listener);
        } else if (tabs.get(position).getType().equals("url")) {
            // url, audio and html tabs all share ButtonFragment.
            fragment = ButtonFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("audio")) {
            fragment = ButtonFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("html")) {
            fragment = ButtonFragment.newInstance(tabs.get(position));
        } else if (tabs.get(position).getType().equals("list")) {
            fragment = ListFragment.newInstance(tabs.get(position), listener);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
