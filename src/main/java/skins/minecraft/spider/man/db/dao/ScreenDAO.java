/*
 * OrmLite DAO for Screen rows, giving every screen or the first screen whose idScreen column
 * matches a string.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.screens.Screen;

public class ScreenDAO extends BaseDaoImpl<Screen, Integer> {

    public ScreenDAO(ConnectionSource connectionSource, Class<Screen> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Screen> getAllScreens() throws SQLException{
        return queryForAll();
    }

    public Screen getScreen(String id) throws SQLException{
        QueryBuilder<Screen, Integer> builder = queryBuilder();
        // LIKE ignores ASCII case and reads % or _ in id as wildcards, so a lookup may hit a
        // different screen; null when none match.
        builder.where().like("idScreen", id);
        PreparedQuery<Screen> query = builder.prepare();
        return queryForFirst(query);
    }

}
