/*
 * Maps videos rows keyed by the idVideo string. getTitle resolves the int title through the
 * text_options DAO on each call and throws SQLException if the query fails.
 */
package skins.minecraft.spider.man.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.options.TextOptions;

/**
 * A video: title is a TextOptions id, url the address that the VideoView plays.
 */
@DatabaseTable(tableName = "videos")
public class Video {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String idVideo;
    @DatabaseField
    private int title;
    /**
     * Kept as a plain string; nothing here checks or parses it.
     */
    @DatabaseField
    private String url;

    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title);
    }

    public String getUrl() {
        return url;
    }
}
