/*
 * Maps screens rows. A screen has two keys: the idScreen string, sent in the intent from
 * MainActivity, and the generated id, given to fragments and stored as a foreign key in tab_items,
 * images and page_contents. title and description are resolved to Text rows on each call.
 */
package skins.minecraft.spider.man.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.items.Text;

/**
 * A screen of type "viewPager", "list", "page" or "gallery". title and description hold text ids;
 * typeBg is "image" (valueBg a mipmap's name) or "color" (valueBg a colour).
 */
@DatabaseTable(tableName = "screens")
public class Screen {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The string key put into the intent extra by MainActivity and looked up by
     * NavigationItem.getScreen.
     */
    @DatabaseField
    private String idScreen;
    @DatabaseField
    private String type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String description;
    @DatabaseField
    private String typeBg;
    @DatabaseField
    private String valueBg;

    /**
     * The generated id that the fragments' newInstance overloads pass as their source id.
     */
    public int getId() {
        return id;
    }

    public String getIdScreen() {
        return idScreen;
    }

    public String getType() {
        return type;
    }

    public Text getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextDAO().getText(title);
    }

    public Text getDescription() throws SQLException {
        return HelperFactory.getHelper().getTextDAO().getText(description);
    }

    public String getTypeBg() {
        return typeBg;
    }

    public String getValueBg() {
        return valueBg;
    }
}
