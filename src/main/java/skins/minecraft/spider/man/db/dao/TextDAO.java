/*
 * OrmLite DAO for Text rows that picks a text by its textID, preferring the row for the device
 * language and falling back to the row flagged default.
 */
package skins.minecraft.spider.man.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Locale;

import skins.minecraft.spider.man.db.tables.items.Text;

public class TextDAO extends BaseDaoImpl<Text, Integer> {

    public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public Text getDefaultText(String id) throws SQLException{
        QueryBuilder<Text, Integer> builder = queryBuilder();
        // Returns null when no row for this id is flagged default, so getText can return null too;
        // if several are flagged, the first row found is returned.
        builder.where().like("textID", id).and().like("default", true);
        PreparedQuery<Text> query = builder.prepare();
        return queryForFirst(query);
    }

    public Text getTextByLanguage(String id, String lang) throws SQLException{
        QueryBuilder<Text, Integer> builder = queryBuilder();
        // lang is compared with LIKE, so "EN" and "en" both match a row stored as "en".
        builder.where().like("textID", id).and().like("language", lang);
        PreparedQuery<Text> query = builder.prepare();
        return queryForFirst(query);
    }

    /**
     * The text for this id in the device's language, or the default text when that language has
     * no row for it.
     */
    public Text getText(String id) throws SQLException {
        // Locale.getLanguage() gives the bare language code, such as "fr" for a French locale,
        // without country, so one row serves every region of a language.
        Text text = getTextByLanguage(id, Locale.getDefault().getLanguage());
        return text != null ? text : getDefaultText(id);
    }

}
