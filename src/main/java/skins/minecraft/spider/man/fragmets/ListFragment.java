/*
 * Shows tab rows in a RecyclerView: for a screen source its tabs, for a tab source that list tab's
 * items. Taps go to the FragmentListener given at creation. It receives the item's string id, type
 * and value so that the host can build what comes next.
 */
package skins.minecraft.spider.man.fragmets;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.adapters.ScreenListAdaper;
import skins.minecraft.spider.man.db.dao.TabItemDAO;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.screens.Screen;
import skins.minecraft.spider.man.interfaces.FragmentListener;

/**
 * A list screen's tabs, or a list tab's items. A tap shows that tab in the list's place.
 */
public class ListFragment extends SourceFragment implements ScreenListAdaper.OnItemClickListener {

    public static ListFragment newInstance(Screen screen, FragmentListener listener) {
        return (ListFragment) new ListFragment().from(SCREEN, screen.getId(), listener);
    }

    public static ListFragment newInstance(TabItem tab, FragmentListener listener) {
        return (ListFragment) new ListFragment().from(TAB, tab.getId(), listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty so that a database error still gives an adapter with no rows instead of a
        // null list.
        List<TabItem> items = new ArrayList<>();
        try {
            TabItemDAO dao = HelperFactory.getHelper().getTabItemDao();
            // Screens are queried by owner column and tabs by parent column, both with generated
            // ids.
            items = isScreen() ? dao.getTabsFromScreen(getSourceId()) : dao.getItemsFromTab(getSourceId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        list.setAdapter(new ScreenListAdaper(getActivity(), items, this));
        return list;
    }

    @Override
    public void onItemClick(TabItem item) {
        // Passes the idTabItem string rather than the generated id, together with true and the
        // item's own type and value.
        listener.changeFragment(item.getIdTabItem(), true, item.getType(), item.getValue());
    }
}
