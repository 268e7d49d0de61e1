/*
 * Maps tab_item_contents rows. The int tab column holds the owning TabItem's generated id, which
 * PageFragment queries with when its source is a tab.
 */
package skins.minecraft.spider.man.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A piece of a "page" tab, whose id is in tab.
 */
@DatabaseTable(tableName = "tab_item_contents")
public class TabItemContent extends Content {
    @DatabaseField
    private int tab;
}
