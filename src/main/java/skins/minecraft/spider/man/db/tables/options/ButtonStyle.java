/*
 * Maps button_styles rows. A style is named by the styleID string that Content and TabItem store
 * in their style column.
 */
package skins.minecraft.spider.man.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The colours of a button, named by styleID.
 */
@DatabaseTable(tableName = "button_styles")
public class ButtonStyle {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String styleID;
    /**
     * Both colours are kept as strings; nothing in this class parses them.
     */
    @DatabaseField
    private String textColor;
    @DatabaseField
    private String backgroundColor;

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
