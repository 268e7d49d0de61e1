/*
 * Builds one styled button for a tab, which it looks up by its idTabItem string, and decides at
 * click time what the tab's type does. Sound playback owns a MediaPlayer held in player. A null
 * player means nothing is playing; toggleSound starts or stops it, and onDestroyView releases it,
 * so playback ends when the view goes.
 */
package skins.minecraft.spider.man.fragmets;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.sql.SQLException;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.items.Sound;
import skins.minecraft.spider.man.utils.StyleUtils;

/**
 * One button for a "url", "html" or "audio" tab: it opens the address in the browser, shows the
 * HTML asset below it, or plays the sound, which a second press stops.
 */
public class ButtonFragment extends Fragment {
    private static final String TAB = "tab";
    /**
     * Non-null from the start of playback until stopSound clears it.
     */
    private MediaPlayer player;

    public static ButtonFragment newInstance(TabItem tab) {
        ButtonFragment fragment = new ButtonFragment();
        Bundle args = new Bundle();
        // Only the string id goes into the arguments; onCreateView reads the row again from the
        // database.
        args.putString(TAB, tab.getIdTabItem());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_button, container, false);
        Button button = (Button) view.findViewById(R.id.tabButton);
        final WebView webView = (WebView) view.findViewById(R.id.webView);
        try {
            // The row is queried here, so a database error returns the view with an unlabelled
            // button and no click action.
            final TabItem tab = HelperFactory.getHelper().getTabItemDao().getTab(getArguments().getString(TAB));
            button.setText(tab.getName().getText());
            StyleUtils.initButton(button, tab.getStyle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is checked on each click; any type other than these three makes the
                    // click do nothing.
                    if (tab.getType().equals("url")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tab.getValue())));
                    } else if (tab.getType().equals("html")) {
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl("file:///android_asset/" + tab.getValue());
                    } else if (tab.getType().equals("audio")) {
                        try {
                            toggleSound(tab.getValue());
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void toggleSound(String idSound) throws SQLException {
        // A press while a sound plays stops and releases the player instead of starting a second
        // one.
        if (player != null) {
            stopSound();
            return;
        }
        Sound sound = HelperFactory.getHelper().getSoundDao().getSound(idSound);
        player = MediaPlayer.create(getActivity(),
                getResources().getIdentifier(sound.getFile(), "raw", getActivity().getPackageName()));
        player.start();
    }

    private void stopSound() {
        // stop then release frees the native player, and nulling player tells toggleSound and
        // onDestroyView that nothing is playing.
        player.stop();
        player.release();
        player = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            stopSound();
        }
    }
}
