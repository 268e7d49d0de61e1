/*
 * Opens the app's SQLite database through OrmLite, creates its thirteen tables on first open,
 * fills them from a JSON asset, and hands out one lazily built DAO per table. On a schema version
 * change every table is dropped and rebuilt from the asset, so rows written at run time do not
 * survive. Each DAO getter caches its instance in a field until close() clears them all; after
 * that, the next getter call builds a fresh one. Content is inserted as raw rows keyed by table
 * and column name, so the JSON keys must match the tables OrmLite creates.
 */
package skins.minecraft.spider.man.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import skins.minecraft.spider.man.db.dao.ButtonStyleDAO;
import skins.minecraft.spider.man.db.dao.GlobalOptionsDAO;
import skins.minecraft.spider.man.db.dao.ImageDAO;
import skins.minecraft.spider.man.db.dao.NavigationDAO;
import skins.minecraft.spider.man.db.dao.NavigationItemDAO;
import skins.minecraft.spider.man.db.dao.PageContentDAO;
import skins.minecraft.spider.man.db.dao.ScreenDAO;
import skins.minecraft.spider.man.db.dao.SoundDAO;
import skins.minecraft.spider.man.db.dao.TabContentDAO;
import skins.minecraft.spider.man.db.dao.TabItemDAO;
import skins.minecraft.spider.man.db.dao.TextDAO;
import skins.minecraft.spider.man.db.dao.TextOptionsDAO;
import skins.minecraft.spider.man.db.dao.VideoDAO;
import skins.minecraft.spider.man.db.tables.elements.NavigationItem;
import skins.minecraft.spider.man.db.tables.elements.PageContent;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.elements.TabItemContent;
import skins.minecraft.spider.man.db.tables.items.Image;
import skins.minecraft.spider.man.db.tables.items.Sound;
import skins.minecraft.spider.man.db.tables.items.Text;
import skins.minecraft.spider.man.db.tables.items.Video;
import skins.minecraft.spider.man.db.tables.options.ButtonStyle;
import skins.minecraft.spider.man.db.tables.options.GlobalOptions;
import skins.minecraft.spider.man.db.tables.options.TextOptions;
import skins.minecraft.spider.man.db.tables.screens.Navigation;
import skins.minecraft.spider.man.db.tables.screens.Screen;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * File name of the SQLite database in the app's database directory; changing it starts a new
     * empty database that onCreate fills again.
     */
    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this makes existing installs run onUpgrade on next open, which discards all stored
     * rows and reloads the shipped content.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Cached DAOs, one per table, each null until its getter first runs and set back to null by
     * close().
     */
    private TabItemDAO tabDao = null;
    private TabContentDAO tabContentDao = null;
    private PageContentDAO contentDao = null;
    private GlobalOptionsDAO globalOptionsDao = null;
    private NavigationDAO navigationDao = null;
    private NavigationItemDAO navigationItemDao = null;
    private ScreenDAO screenDao = null;
    private SoundDAO soundDao = null;
    private TextOptionsDAO textOptionsDao = null;
    private VideoDAO videoDao = null;
    private ButtonStyleDAO buttonStyleDAO = null;
    private TextDAO textDAO = null;
    private ImageDAO imageDao;

    private static final String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * The asset that holds the shipped content, loaded into the tables when they are created.
     */
    private static final String CONTENT_ASSET = "content.json";
    /**
     * Held for onCreate, which reads the content asset through it when the database is first
     * created.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        // The null argument selects the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs on first open, creates all thirteen tables and loads the shipped content into them. A
     * failure is logged and rethrown unchecked because this override cannot throw SQLException.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // All tables are created before any row is inserted, so the JSON may list these tables
            // in any order; any table name the JSON uses must be one of these.
            TableUtils.createTable(connectionSource, Sound.class);
            TableUtils.createTable(connectionSource, Video.class);
            TableUtils.createTable(connectionSource, PageContent.class);
            TableUtils.createTable(connectionSource, Navigation.class);
            TableUtils.createTable(connectionSource, NavigationItem.class);
            TableUtils.createTable(connectionSource, Screen.class);
            TableUtils.createTable(connectionSource, TextOptions.class);
            TableUtils.createTable(connectionSource, GlobalOptions.class);
            TableUtils.createTable(connectionSource, TabItem.class);
            TableUtils.createTable(connectionSource, TabItemContent.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, ButtonStyle.class);
            TableUtils.createTable(connectionSource, Text.class);
            // The \\A delimiter matches only at the very start of input, so next() returns the
            // whole asset as one string; an empty asset makes next() throw NoSuchElementException
            // instead.
            loadContent(sqLiteDatabase, new Scanner(context.getAssets().open(CONTENT_ASSET), "UTF-8").useDelimiter("\\A").next());
        } catch (SQLException | IOException | JSONException ex) {
            Log.e(TAG, "error creating DB " + DATABASE_NAME);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Does not migrate data. Every table is dropped, with errors ignored so tables that are
     * already missing do not stop it. onCreate then rebuilds the schema with the shipped content
     * alone. oldVer is only used in the log message.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            TableUtils.dropTable(connectionSource, TabItem.class, true);
            TableUtils.dropTable(connectionSource, PageContent.class, true);
            TableUtils.dropTable(connectionSource, Navigation.class, true);
            TableUtils.dropTable(connectionSource, NavigationItem.class, true);
            TableUtils.dropTable(connectionSource, Screen.class, true);
            TableUtils.dropTable(connectionSource, Sound.class, true);
            TableUtils.dropTable(connectionSource, TabItemContent.class, true);
            TableUtils.dropTable(connectionSource, TextOptions.class, true);
            TableUtils.dropTable(connectionSource, Video.class, true);
            TableUtils.dropTable(connectionSource, GlobalOptions.class, true);
            TableUtils.dropTable(connectionSource, Image.class, true);
            TableUtils.dropTable(connectionSource, ButtonStyle.class, true);
            TableUtils.dropTable(connectionSource, Text.class, true);
            // onCreate throws only unchecked exceptions, so a failure there passes by this catch
            // and surfaces as its own RuntimeException.
            onCreate(db, connectionSource);
        } catch (SQLException ex) {
            Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver " + oldVer);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Inserts content given as a JSON object whose keys are table names and whose values are arrays
     * of rows, each an object of column names and values.
     */
    public void loadContent(SQLiteDatabase db, String json) throws JSONException {
        // Worked example: {"T":[{"a":1,"b":"x"}]} yields INSERT INTO `T` (`a`,`b`) VALUES (?,?)
        // run with the arguments 1 and "x"; an empty array inserts nothing for that table.
        JSONObject tables = new JSONObject(json);
        Iterator<String> names = tables.keys();
        while (names.hasNext()) {
            String table = names.next();
            JSONArray rows = tables.getJSONArray(table);
            // Columns are gathered per row, so rows of one table may name different columns; a
            // column a row omits takes its table default.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                List<String> columns = new ArrayList<>();
                List<String> marks = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String column = keys.next();
                    // Backticks quote names so that ones matching SQL keywords, such as the
                    // default column TextDAO queries, still work; names enter the SQL text
                    // directly while values go through the ? placeholders.
                    columns.add("`" + column + "`");
                    marks.add("?");
                    // execSQL binds each value by type: integers and longs as integers, doubles as
                    // reals, booleans as 1 or 0, and any other object by its toString form.
                    values.add(row.get(column));
                }
                // No transaction is opened here; when called from onCreate the open helper has
                // already begun one around it, so a failed row rolls back the whole creation.
                db.execSQL("INSERT INTO `" + table + "` (" + TextUtils.join(",", columns) + ") VALUES ("
                        + TextUtils.join(",", marks) + ")", values.toArray());
            }
        }
    }

    /**
     * Builds the DAO on the first call and returns that same instance on later calls until close()
     * clears it; the other getters follow this pattern.
     */
    public ButtonStyleDAO getButtonStyleDao() throws SQLException {
        if (buttonStyleDAO == null) {
            buttonStyleDAO = new ButtonStyleDAO(getConnectionSource(), ButtonStyle.class);
        }
        return buttonStyleDAO;
    }

    public TabItemDAO getTabItemDao() throws SQLException {
        if (tabDao == null) {
            tabDao = new TabItemDAO(getConnectionSource(), TabItem.class);
        }
        return tabDao;
    }

    public PageContentDAO getPageContentDao() throws SQLException {
        if (contentDao == null) {
            contentDao = new PageContentDAO(getConnectionSource(), PageContent.class);
        }
        return contentDao;

    }

    public GlobalOptionsDAO getGlobalOptionsDao() throws SQLException {
        if (globalOptionsDao == null) {
            globalOptionsDao = new GlobalOptionsDAO(getConnectionSource(), GlobalOptions.class);
        }
        return globalOptionsDao;
    }

    public NavigationDAO getNavigationDao() throws SQLException {
        if (navigationDao == null) {
            navigationDao = new NavigationDAO(getConnectionSource(), Navigation.class);
        }
        return navigationDao;

    }

    public NavigationItemDAO getNavigationItemDao() throws SQLException {
        if (navigationItemDao == null) {
            navigationItemDao = new NavigationItemDAO(getConnectionSource(), NavigationItem.class);
        }
        return navigationItemDao;
    }

    public ScreenDAO getScreenDao() throws SQLException {
        if (screenDao == null) {
            screenDao = new ScreenDAO(getConnectionSource(), Screen.class);
        }
        return screenDao;
    }

    public SoundDAO getSoundDao() throws SQLException {
        if (soundDao == null) {
            soundDao = new SoundDAO(getConnectionSource(), Sound.class);
        }
        return soundDao;
    }

    /**
     * Named for tab contents but backed by TabContentDAO over the TabItemContent table.
     */
    public TabContentDAO getTabContentsDao() throws SQLException {
        if (tabContentDao == null) {
            tabContentDao = new TabContentDAO(getConnectionSource(), TabItemContent.class);
        }
        return tabContentDao;
    }

    public TextOptionsDAO getTextOptionsDao() throws SQLException {
        if (textOptionsDao == null) {
            textOptionsDao = new TextOptionsDAO(getConnectionSource(), TextOptions.class);
        }
        return textOptionsDao;
    }

    public VideoDAO getVideoDao() throws SQLException {
        if (videoDao == null) {
            videoDao = new VideoDAO(getConnectionSource(), Video.class);
        }
        return videoDao;
    }

    public ImageDAO getImageDao() throws SQLException {
        if (imageDao == null) {
            imageDao = new ImageDAO(getConnectionSource(), Image.class);
        }
        return imageDao;
    }

    public TextDAO getTextDAO() throws SQLException {
        if (textDAO == null) {
            textDAO = new TextDAO(getConnectionSource(), Text.class);
        }
        return textDAO;
    }

    @Override
    public void close() {
        // Closes the connection source first; clearing the fields then makes any later getter
        // build a new DAO instead of returning a cached one.
        super.close();
        tabDao = null;
        tabContentDao = null;
        contentDao = null;
        globalOptionsDao = null;
        navigationDao = null;
        navigationItemDao = null;
        screenDao = null;
        soundDao = null;
        textOptionsDao = null;
        videoDao = null;
        imageDao = null;
        buttonStyleDAO = null;
        textDAO = null;
    }
}
