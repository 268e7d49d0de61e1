/*
 * OrmLite DAO for Sound rows, giving every sound or the first one whose idSound column matches a
 * string.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.items.Sound;

public class SoundDAO extends BaseDaoImpl<Sound, Integer> {

    public SoundDAO(ConnectionSource connectionSource, Class<Sound> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Sound> getAllSounds() throws SQLException{
        return queryForAll();
    }

    public Sound getSound(String id) throws SQLException{
        QueryBuilder<Sound, Integer> builder = queryBuilder();
        // Matched with LIKE: case-insensitive for ASCII, with % and _ in id acting as wildcards;
        // queryForFirst returns null on no match.
        builder.where().like("idSound", id);
        PreparedQuery<Sound> query = builder.prepare();
        return queryForFirst(query);
    }

}
