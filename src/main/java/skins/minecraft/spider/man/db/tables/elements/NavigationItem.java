/*
 * Maps a navigation_items row. The title and screen columns are keys that the getters resolve
 * lazily, on each call, through the shared helper's DAOs.
 */
package skins.minecraft.spider.man.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.options.TextOptions;
import skins.minecraft.spider.man.db.tables.screens.Screen;

/**
 * An entry of the start screen that opens the Screen whose idScreen is in screen.
 */
@DatabaseTable(tableName = "navigation_items")
public class NavigationItem {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String image;
    /**
     * The id of a TextOptions row, resolved by getTitle.
     */
    @DatabaseField
    private int title;
    @DatabaseField
    private String color;
    @DatabaseField
    private String position;
    /**
     * Holds a Screen's idScreen string, not its generated id.
     */
    @DatabaseField
    private String screen;

    public String getImage() {
        return image;
    }

    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title);
    }

    public String getColor() {
        return color;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Wraps a SQLException in an unchecked RuntimeException, unlike getTitle. Callers therefore
     * need no try block, but a database error goes up the call stack unhandled.
     */
    public Screen getScreen() {
        try {
            return HelperFactory.getHelper().getScreenDao().getScreen(screen);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
