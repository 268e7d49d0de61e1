/*
 * Starts an RssAsyncTask for the feed address in its arguments when the view is built, and
 * receives the results through the IAsyncTask callbacks. onLoadFinished fills a two-line ListView
 * with each entry's title, date and description. onConnectionInternet reveals the message view.
 */
package skins.minecraft.spider.man.fragmets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.interfaces.IAsyncTask;
import skins.minecraft.spider.man.models.rss.RSSEntry;
import skins.minecraft.spider.man.utils.RssAsyncTask;

/**
 * The entries of an RSS feed; a tap opens the entry's link in the browser.
 */
public class RssFragment extends Fragment implements IAsyncTask {
    private static final String URL = "url";
    /**
     * Kept because the callbacks come after onCreateView has returned and need the inflated view.
     */
    private View view;

    public static RssFragment newInstance(TabItem tab) {
        // For a tab, the feed address is its value.
        return newInstance(tab.getValue());
    }

    public static RssFragment newInstance(String url) {
        RssFragment fragment = new RssFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rss, container, false);
        // A new task starts each time the view is recreated, so the feed is fetched again.
        new RssAsyncTask(getArguments().getString(URL), this, getActivity()).execute();
        return view;
    }

    @Override
    public void onLoadFinished(final List<RSSEntry> entries) {
        // The task may finish after the fragment is detached; with no activity there is no context
        // for the adapter or the intents, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (RSSEntry entry : entries) {
            Map<String, String> row = new HashMap<>();
            row.put("title", entry.getTitle());
            // The date, a newline and the description go into text2 of simple_list_item_2, below
            // the title.
            row.put("details", entry.getDate() + "\n" + entry.getDescription());
            rows.add(row);
        }
        ListView list = (ListView) view.findViewById(R.id.rssList);
        list.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "details"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row position indexes entries directly, because the rows were built in the
                // same order.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entries.get(position).getLink())));
            }
        });
    }

    @Override
    public void onConnectionInternet() {
        // The same detach guard as onLoadFinished; the message view stays hidden until this call.
        if (getActivity() != null) {
            view.findViewById(R.id.rssMessage).setVisibility(View.VISIBLE);
        }
    }
}
