/*
 * Robolectric tests of the single-tab fragments opened through changeFragment: an RSS list fed by
 * a local HTTP server, its failure message, a video tab, and button tabs that open an address,
 * show bundled HTML and toggle a sound. Each test opens the t_list screen first, only to get a
 * host activity.
 */
package skins.minecraft.spider.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import skins.minecraft.spider.man.activities.ScreenActivity;
import skins.minecraft.spider.man.fragmets.ButtonFragment;
import skins.minecraft.spider.man.fragmets.RssFragment;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest extends ScreenTestBase {
    /**
     * Two items; the second has only title and link, so its description and date come back empty.
     */
    private static final String FEED = "<rss version=\"2.0\"><channel><title>Feed</title>"
            + "<item><title>First</title><link>https://example.org/1</link><description>One</description>"
            + "<pubDate>Mon, 14 Dec 2026 10:00:00 GMT</pubDate></item>"
            + "<item><title>Second</title><link>https://example.org/2</link></item></channel></rss>";

    @Test
    public void rssListsTheEntriesOfAFeedAndOpensTheirLinks() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the feed
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            ScreenActivity activity = open("t_list");
            activity.changeFragment("feed", true, "rss", "http://127.0.0.1:" + server.getAddress().getPort() + "/feed");
            View view = shown(activity).getView();
            ListView list = (ListView) view.findViewById(R.id.rssList);
            // The feed loads off the main thread. This polls up to 200 times 50 ms, about ten
            // seconds, idling the looper so the posted result reaches the list, and stops once an
            // adapter is set.
            for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getAdapter().getCount());
            View first = list.getAdapter().getView(0, null, list);
            assertEquals("First", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
            // The second line joins the date and the description with a newline.
            assertEquals("Mon, 14 Dec 2026 10:00:00 GMT\nOne",
                    ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
            // Clicking position 1 opens the second entry's link as a started intent.
            list.performItemClick(first, 1, 1);
            assertEquals("https://example.org/2", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server bound.
            server.stop(0);
        }
    }

    @Test
    public void rssSaysSoWhenTheFeedCannotBeRead() throws Exception {
        ScreenActivity activity = open("t_list");
        // Port 1 normally has no listener, so the load fails and the fragment shows its message;
        // the loop waits for that as the one above does.
        activity.changeFragment("feed", true, "rss", "http://127.0.0.1:1/feed");
        View message = shown(activity).getView().findViewById(R.id.rssMessage);
        for (int i = 0; i < 200 && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void videoTabShowsItsTitleAndPlaysItsVideo() {
        ScreenActivity activity = open("t_list");
        // The value t_video is the idVideo that VideoFragment looks up; its url is checked as
        // stored.
        activity.changeFragment("t_video", true, "video", "t_video");
        View view = shown(activity).getView();
        assertEquals("Hello", ((TextView) view.findViewById(R.id.videoTitle)).getText().toString());
        VideoView video = (VideoView) view.findViewById(R.id.videoView);
        assertEquals("android.resource://skins.minecraft.spider.man/raw/trailer", shadowOf(video).getVideoURIString());
        // Already playing, since onCreateView calls start.
        assertTrue(video.isPlaying());
    }

    @Test
    public void buttonTabsOpenTheirAddressShowTheirHtmlAndPlayTheirSound() {
        ScreenActivity activity = open("t_list");
        activity.changeFragment("t_url", true, "url", "https://example.org/");
        Button button = (Button) shown(activity).getView().findViewById(R.id.tabButton);
        assertEquals("Open site", button.getText().toString());
        // The tab's title also becomes the action bar title.
        assertEquals("Open site", activity.getSupportActionBar().getTitle().toString());
        assertEquals(0xffffffff, button.getCurrentTextColor());
        button.performClick();
        // A url tab's button starts an ACTION_VIEW intent for the tab's value.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/", browser.getDataString());

        // For an html tab the value is an asset file name; the click shows the WebView and loads
        // the file from the app's assets.
        activity.changeFragment("t_html", true, "html", "guide.html");
        View view = shown(activity).getView();
        view.findViewById(R.id.tabButton).performClick();
        WebView web = (WebView) view.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/guide.html", shadowOf(web).getLastLoadedUrl());

        // Robolectric's media player needs media info for a data source before it can prepare;
        // this gives every source a 500 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity.changeFragment("t_audio", true, "audio", "t_sound");
        ButtonFragment audio = (ButtonFragment) shown(activity);
        Button play = (Button) audio.getView().findViewById(R.id.tabButton);
        play.performClick();
        // The private player field is read by reflection: the first click leaves it playing, and
        // the second leaves it null.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(audio, "player")).isPlaying());
        play.performClick();
        assertNull(ReflectionHelpers.getField(audio, "player"));
    }
}
