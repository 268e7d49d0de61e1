/*
 * Receives the outcome of an RSS feed load: the parsed entries, or a failure.
 */
package skins.minecraft.spider.man.interfaces;

import java.util.List;

import skins.minecraft.spider.man.models.rss.RSSEntry;

public interface IAsyncTask {
    void onLoadFinished(List<RSSEntry> entries);

    /**
     * The feed could not be read: no network, a bad address or a bad feed.
     */
    void onConnectionInternet();
}
