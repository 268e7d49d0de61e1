/*
 * OrmLite DAO for TabItem rows, adding a lookup of one tab by its idTabItem string and list
 * lookups of tabs whose screen or tab_item column equals a number.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.elements.TabItem;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer> {

    public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItem> getAllTabItems() throws SQLException{
        return queryForAll();
    }

    public TabItem getTab(String id) throws SQLException{
        QueryBuilder<TabItem, Integer> builder = queryBuilder();
        // Matched with LIKE, so ASCII case is ignored and % or _ in id act as wildcards; null when
        // nothing matches.
        builder.where().like("idTabItem", id);

        PreparedQuery<TabItem> query = builder.prepare();
        return queryForFirst(query);
    }

    public List<TabItem> getTabsFromScreen(int id) throws SQLException {
        QueryBuilder<TabItem, Integer> builder = queryBuilder();
        // Every tab whose screen column equals id, as a list that is empty when none match.
        builder.where().like("screen", id);

        PreparedQuery<TabItem> query = builder.prepare();
        return query(query);
    }

    public List<TabItem> getItemsFromTab(int id) throws SQLException {
        QueryBuilder<TabItem, Integer> builder = queryBuilder();
        // Same as getTabsFromScreen but filtered on the tab_item column, returning rows whose
        // tab_item column holds id.
        builder.where().like("tab_item", id);

        PreparedQuery<TabItem> query = builder.prepare();
        return query(query);
    }



}
