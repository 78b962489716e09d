package db;

import android.content.ContentValues;

/**
 * A model stored as one row of a table, addressed by its id column.
 */
public interface DbItem {
    String getTableName();

    String getIdColumn();

    int getId();

    void setId(int id);

    ContentValues toContentValues();
}
