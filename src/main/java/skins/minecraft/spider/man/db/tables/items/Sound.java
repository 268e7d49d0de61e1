/*
 * Maps sounds rows, which are found by their idSound string. ButtonFragment turns file into a raw
 * resource id with getIdentifier and plays it.
 */
package skins.minecraft.spider.man.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;

/**
 * A sound: title is a text id, file the name of the raw resource it plays.
 */
@DatabaseTable(tableName = "sounds")
public class Sound {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String idSound;
    /**
     * A Text id string, unlike Video, whose title is an int TextOptions id.
     */
    @DatabaseField
    private String title;
    @DatabaseField
    private String file;

    public Text getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextDAO().getText(title);
    }

    public String getFile() {
        return file;
    }
}
