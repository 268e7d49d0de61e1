/*
 * Maps the global_options table with only its generated id; no other column is declared.
 */
package skins.minecraft.spider.man.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * App-wide options. Nothing in the app reads a column of it yet.
 */
@DatabaseTable(tableName = "global_options")
public class GlobalOptions {
    @DatabaseField(generatedId = true)
    private int id;
}
