/*
 * Holds the columns shared by the two content tables, which map them through their subclasses.
 * getText turns the stored int into a TextOptions row by querying through the shared helper on
 * each call.
 */
package skins.minecraft.spider.man.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.options.TextOptions;

/**
 * One piece of a page, shown in id order: type "text" shows its TextOptions, "image" the mipmap
 * named by value, "button" is labelled by its TextOptions, styled by the ButtonStyle named by
 * style, and opens the screen or tab whose id is value.
 */
public abstract class Content {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String type;
    /**
     * The int id of a text_options row, not the text itself.
     */
    @DatabaseField
    private int text;
    @DatabaseField
    private String value;
    @DatabaseField
    private String style;

    public String getType() {
        return type;
    }

    /**
     * Queries on every call, so a page costs one lookup per text or button row; a failing query
     * throws SQLException to the caller.
     */
    public TextOptions getText() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(text);
    }

    public String getValue() {
        return value;
    }

    public String getStyle() {
        return style;
    }
}
