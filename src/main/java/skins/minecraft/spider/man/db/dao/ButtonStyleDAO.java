/*
 * OrmLite DAO for ButtonStyle rows keyed by Integer, adding one lookup of a style by its styleID
 * column.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.tables.options.ButtonStyle;

public class ButtonStyleDAO extends BaseDaoImpl<ButtonStyle, Integer> {
    public ButtonStyleDAO(ConnectionSource connectionSource, Class<ButtonStyle> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ButtonStyle getButtonStyle(String id) throws SQLException {
        QueryBuilder<ButtonStyle, Integer> builder = queryBuilder();
        // LIKE without wildcards matches the whole value, but SQLite ignores ASCII case and treats
        // % or _ in id as wildcards; queryForFirst gives null on no match.
        builder.where().like("styleID", id);
        PreparedQuery<ButtonStyle> query = builder.prepare();
        return queryForFirst(query);
    }
}
