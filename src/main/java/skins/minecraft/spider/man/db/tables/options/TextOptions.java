/*
 * Maps text_options rows, which Content, NavigationItem, TabItem and Video reference by int id.
 * Its own text column is a further string id, resolved to a Text row through the texts DAO on each
 * call.
 */
package skins.minecraft.spider.man.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.items.Text;

/**
 * A text id with its look: colour, size in sp (0 keeps the view's own) and a font asset path.
 */
@DatabaseTable(tableName = "text_options")
public class TextOptions {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The textID string of a Text row, not the displayed text.
     */
    @DatabaseField
    private String text;
    @DatabaseField
    private String color;
    @DatabaseField
    private String font;
    /**
     * Stored as a plain int with no range check here.
     */
    @DatabaseField
    private int size;

    public Text getText() throws SQLException {
        return HelperFactory.getHelper().getTextDAO().getText(text);
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public int getSize() {
        return size;
    }
}
