/*
 * OrmLite DAO for Image rows, returning all images or those whose TabItem or Screen column equals
 * a given number.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.db.tables.items.Image;

public class ImageDAO extends BaseDaoImpl<Image, Integer> {

    public ImageDAO(ConnectionSource connectionSource, Class<Image> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Image> getAllImages() throws SQLException{
        // Empty list, not null, when there are no images.
        return queryForAll();
    }

    public List<Image> getImagesFromTab(int id) throws SQLException {
        QueryBuilder<Image, Integer> builder = queryBuilder();
        // LIKE with a bound int compares text forms, so an id of 3 matches a stored 3 and nothing
        // else; the list is empty when none match.
        builder.where().like("TabItem", id);

        PreparedQuery<Image> query = builder.prepare();
        return query(query);
    }

    public List<Image> getImagesFromScreen(int id) throws SQLException {
        QueryBuilder<Image, Integer> builder = queryBuilder();
        // Same matching as getImagesFromTab, applied to the Screen column.
        builder.where().like("Screen", id);

        PreparedQuery<Image> query = builder.prepare();
        return query(query);

    }

}
