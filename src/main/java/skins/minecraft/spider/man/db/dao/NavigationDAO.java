/*
 * OrmLite DAO for Navigation rows keyed by Integer, whose one added method returns every row.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.screens.Navigation;

public class NavigationDAO extends BaseDaoImpl<Navigation, Integer> {

    public NavigationDAO(ConnectionSource connectionSource, Class<Navigation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Navigation> getAllNavigations() throws SQLException{
        // Gives an empty list rather than null when the table is empty.
        return queryForAll();
    }

}
