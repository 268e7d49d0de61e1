/*
 * Maps images rows. The Screen and TabItem columns hold generated ids, and GalleryFragment queries
 * by one or the other.
 */
package skins.minecraft.spider.man.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A gallery picture, the mipmap named by image, on the Screen or the TabItem whose id it holds.
 */
@DatabaseTable(tableName = "images")
public class Image {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "TabItem")
    private int tabItem;
    @DatabaseField(columnName = "Screen")
    private int screen;
    /**
     * A mipmap resource name, which GalleryFragment turns into an id with getMipmapId.
     */
    @DatabaseField
    private String image;

    public String getImage() {
        return image;
    }
}
