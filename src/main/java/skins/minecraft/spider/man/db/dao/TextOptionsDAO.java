/*
 * OrmLite DAO for TextOptions rows, giving all rows or the first one whose id column equals a
 * number.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.options.TextOptions;

public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer> {

    public TextOptionsDAO(ConnectionSource connectionSource, Class<TextOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }


    public List<TextOptions> getAllTextOptions() throws SQLException {
        return queryForAll();
    }

    public TextOptions getTextOptions(int id) throws SQLException{
        QueryBuilder<TextOptions, Integer> builder = queryBuilder();
        // A LIKE on the id column with an int acts as an equality test, e.g. 7 matches only 7;
        // null when no row has that id.
        builder.where().like("id", id);
        PreparedQuery<TextOptions> query = builder.prepare();
        return queryForFirst(query);
    }

}
