/*
 * OrmLite DAO for TabItemContent rows, giving every row or the rows whose tab column equals a
 * given number.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.elements.TabItemContent;

public class TabContentDAO extends BaseDaoImpl<TabItemContent, Integer> {

    public TabContentDAO(ConnectionSource connectionSource, Class<TabItemContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItemContent> getAllTabContents() throws SQLException{
        // Empty list, not null, when the table has no rows.
        return queryForAll();
    }

    public List<TabItemContent> getTabItemContents(int id) throws SQLException {
        QueryBuilder<TabItemContent, Integer> builder = queryBuilder();
        // With an int id, LIKE behaves as equality on the tab column, e.g. 2 matches only 2; the
        // list is empty when none match.
        builder.where().like("tab", id);

        PreparedQuery<TabItemContent> query = builder.prepare();
        return query(query);
    }

}
