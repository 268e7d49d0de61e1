/*
 * Maps the tab_items rows used both by screens and by list tabs. ButtonFragment finds a row by its
 * idTabItem string; the other fragments pass its generated id. The text references are resolved
 * through the shared helper on every getter call.
 */
package skins.minecraft.spider.man.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.items.Text;
import skins.minecraft.spider.man.db.tables.options.TextOptions;

/**
 * A tab of a screen (screen holds the Screen's id) or an item of a "list" tab (tab_item holds that
 * tab's id). value is what the type shows: a video's or sound's id, a feed or page address, an
 * HTML asset. name is a text id, title and description TextOptions ids, style a ButtonStyle's id.
 */
@DatabaseTable(tableName = "tab_items")
public class TabItem {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The string key that getTab looks up, which ButtonFragment puts in its arguments and
     * ListFragment passes to changeFragment. It is separate from the generated id.
     */
    @DatabaseField
    private String idTabItem;
    /**
     * The generated id of the owning Screen; getTabsFromScreen is given Screen.getId().
     */
    @DatabaseField
    private int screen;
    /**
     * The generated id of the parent list tab, which getItemsFromTab queries by.
     */
    @DatabaseField(columnName = "tab_item")
    private int tabItem;
    @DatabaseField
    private String type;
    @DatabaseField
    private String value;
    /**
     * A Text id string, unlike title and description, which are int TextOptions ids.
     */
    @DatabaseField
    private String name;
    @DatabaseField
    private int title;
    @DatabaseField
    private int description;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String style;
    /**
     * The background kind and its value, kept as strings just as in Screen.
     */
    @DatabaseField
    private String typeBg;
    @DatabaseField
    private String valueBg;

    public int getId() {
        return id;
    }

    public String getIdTabItem() {
        return idTabItem;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Looks up a Text by its string id; PagerFragment and ButtonFragment use its text as the tab
     * label.
     */
    public Text getName() throws SQLException {
        return HelperFactory.getHelper().getTextDAO().getText(name);
    }

    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title);
    }

    public TextOptions getDescription() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description);
    }

    public String getIcon() {
        return icon;
    }

    public String getStyle() {
        return style;
    }

    public String getTypeBg() {
        return typeBg;
    }

    public String getValueBg() {
        return valueBg;
    }
}
