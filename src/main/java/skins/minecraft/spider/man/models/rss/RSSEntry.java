/*
 * Immutable holder for one feed item. RSSParser fills any missing field with an empty string,
 * never null.
 */
package skins.minecraft.spider.man.models.rss;

/**
 * One item of an RSS feed.
 */
public class RSSEntry {
    private final String title;
    private final String link;
    private final String description;
    /**
     * The pubDate text exactly as written in the feed; nothing here parses it into a date.
     */
    private final String date;

    public RSSEntry(String title, String link, String description, String date) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
