/*
 * Keeps the app's stations in one SQLite table and moves rows between it and DbItem models.
 * onCreate builds the table the first time radio.db is opened. query and queryRow read rows,
 * insertAll adds items and gives each its row id, and update rewrites an item's row by id. Each
 * item supplies its own table, id column and values through DbItem.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's SQLite database. Rows come back as maps of column name to the value as a string.
 */
public class Database extends SQLiteOpenHelper {
    public Database(Context context) {
        super(context, "radio.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE radio_sources (id_radio_source INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url_lq TEXT, url_hq TEXT, website TEXT, info TEXT, info_type INTEGER, info_link TEXT, favourite INTEGER, recommended INTEGER, recommended_position INTEGER, is_own INTEGER, favourite_order INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A null column list selects every column, and getString turns INTEGER values into decimal
     * text and NULL into null. The result is an empty list when no row matches, and
     * try-with-resources closes the cursor either way.
     */
    public List<HashMap<String, String>> query(String table, String selection, String[] selectionArgs, String orderBy) {
        List<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public HashMap<String, String> queryRow(DbItem item) {
        // The id column is the primary key, so at most one row matches; get(0) throws
        // IndexOutOfBoundsException when none does.
        return query(item.getTableName(), item.getIdColumn() + " = ?", new String[]{String.valueOf(item.getId())}, null).get(0);
    }

    /**
     * Inserts each item in one transaction and gives it the id of its new row.
     */
    public <T extends DbItem> List<T> insertAll(List<T> items) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (T item : items) {
                // insertOrThrow returns the long row id, cast to int here; if it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every insert,
                // though earlier items keep the ids already set.
                item.setId((int) db.insertOrThrow(item.getTableName(), null, item.toContentValues()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return items;
    }

    public void update(DbItem item) {
        // When no row has the id, nothing is written; the returned row count is not used.
        getWritableDatabase().update(item.getTableName(), item.toContentValues(), item.getIdColumn() + " = ?", new String[]{String.valueOf(item.getId())});
    }
}
