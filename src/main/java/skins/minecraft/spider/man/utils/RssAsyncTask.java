/*
 * Downloads and parses an RSS feed off the main thread, then reports to an IAsyncTask callback.
 * doInBackground keeps any failure in the exception field instead of throwing, and onPostExecute
 * reads that field to either deliver the entries or call onConnectionInternet.
 */
package skins.minecraft.spider.man.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

import skins.minecraft.spider.man.interfaces.IAsyncTask;
import skins.minecraft.spider.man.models.rss.RSSEntry;

public class RssAsyncTask extends AsyncTask<Void, Void, List<RSSEntry>> {
    private URL url;
    private String urlStr;
    private RSSParser parser;
    private Exception exception = null;
    private IAsyncTask asyncTask;
    private Context context;

    public RssAsyncTask() {}

    public RssAsyncTask(String urlStr, IAsyncTask asyncTask, Context context) {
        this.urlStr = urlStr;
        this.asyncTask = asyncTask;
        this.context = context;
    }

    @Override
    protected List<RSSEntry> doInBackground(Void... params) {
        List<RSSEntry> rssEntryList = null;
        try {
            parser = new RSSParser();
            // A malformed urlStr or failed connection throws here, leaving rssEntryList null.
            url  = new URL(urlStr);
            rssEntryList = parser.parse(new InputSource(url.openStream()));
        } catch (Exception e) {
            exception = e;
        }

        return rssEntryList;
    }

    @Override
    protected void onPostExecute(List<RSSEntry> rssEntryList) {
        // The exception field, not a null list, picks the branch.
        if (exception == null) {
            asyncTask.onLoadFinished(rssEntryList);
        } else {
            asyncTask.onConnectionInternet();
        }
    }
}
