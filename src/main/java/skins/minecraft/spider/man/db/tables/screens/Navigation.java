/*
 * Maps the navigation table. MainActivity reads only the first row's type and compares it exactly
 * with "grid", so the case of the letters matters.
 */
package skins.minecraft.spider.man.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The start screen's navigation: type "grid" shows its items in a grid, any other type as a list.
 */
@DatabaseTable(tableName = "navigation")
public class Navigation {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String type;

    public String getType() {
        return type;
    }
}
