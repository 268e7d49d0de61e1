/*
 * OrmLite DAO for NavigationItem rows keyed by Integer, whose one added method returns every row.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.elements.NavigationItem;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer> {

    public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<NavigationItem> getAllNavigationItems() throws SQLException{
        // Gives an empty list rather than null when the table is empty.
        return queryForAll();
    }

}
