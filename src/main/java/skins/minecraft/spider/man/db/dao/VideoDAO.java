/*
 * OrmLite DAO for Video rows, giving every video or the first one whose idVideo column matches a
 * string.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.items.Video;

public class VideoDAO extends BaseDaoImpl<Video, Integer>{

    public VideoDAO(ConnectionSource connectionSource, Class<Video> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Video> getAllVideos() throws SQLException {
        return queryForAll();
    }

    public Video getVideo(String id) throws SQLException{
        QueryBuilder<Video, Integer> builder = queryBuilder();
        // LIKE makes the match ignore ASCII case and treat % or _ in id as wildcards; returns null
        // when no video matches.
        builder.where().like("idVideo", id);
        PreparedQuery<Video> query = builder.prepare();
        return queryForFirst(query);
    }

}
