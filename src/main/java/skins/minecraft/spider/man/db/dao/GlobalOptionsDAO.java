/*
 * OrmLite DAO for GlobalOptions rows keyed by Integer, whose one added method returns every row.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.options.GlobalOptions;

public class GlobalOptionsDAO extends BaseDaoImpl<GlobalOptions, Integer> {

    public GlobalOptionsDAO(ConnectionSource connectionSource, Class<GlobalOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<GlobalOptions> getAllGlobalOptions() throws SQLException{
        // Gives an empty list, not null, when the table holds no rows.
        return queryForAll();
    }

}
