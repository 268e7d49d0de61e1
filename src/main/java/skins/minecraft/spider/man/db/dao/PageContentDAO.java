/*
 * OrmLite DAO for PageContent rows, returning either every row or the rows whose screen column
 * equals a given number.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.elements.PageContent;

public class PageContentDAO extends BaseDaoImpl<PageContent, Integer> {


    public PageContentDAO(ConnectionSource connectionSource, Class<PageContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<PageContent> getAllPageContents() throws SQLException {
        // Empty list, not null, when no content rows exist.
        return queryForAll();
    }

    public List<PageContent> getPageContents(int id) throws SQLException{
        QueryBuilder<PageContent, Integer> builder = queryBuilder();
        // For an int id, LIKE acts as equality, so 5 matches only a screen value of 5; the list is
        // empty when none match.
        builder.where().like("screen", id );

        PreparedQuery<PageContent> query = builder.prepare();
        return query(query);
    }

}
