/*
 * Maps texts rows. Only the text column has a getter; textID, language and the default flag are
 * used only by queries.
 */
package skins.minecraft.spider.man.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One text in one language. Rows share a textID across languages; the one marked default is used
 * when the device's language has no row.
 */
@DatabaseTable(tableName = "texts")
public class Text {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String textID;
    /**
     * The column is named default; the Java field has a different name because default is a Java
     * keyword.
     */
    @DatabaseField(columnName = "default")
    private boolean isDefault;
    @DatabaseField
    private String language;
    @DatabaseField
    private String text;

    public String getText() {
        return text;
    }
}
