/*
 * Maps page_contents rows. It adds to Content only the int screen column, which PageFragment
 * queries with a screen's generated id.
 */
package skins.minecraft.spider.man.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A piece of a "page" screen, whose id is in screen.
 */
@DatabaseTable(tableName = "page_contents")
public class PageContent extends Content {
    @DatabaseField
    private int screen;
}
