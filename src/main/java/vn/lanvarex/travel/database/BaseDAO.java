/*
 * Base for data-access classes: holds a DatabaseTravel helper and its SQLite handle, which stays
 * null until openPrimary is called and can be closed through close().
 */
package vn.lanvarex.travel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {
    public DatabaseTravel mTraveler;
    public SQLiteDatabase db;
    public Context mContext;

    public BaseDAO(Context context) {
        mContext = context;
        mTraveler = new DatabaseTravel(context);
    }

    public void openPrimary() {
        db = mTraveler.getWritableDatabase();
    }

    public void close() {
        if (db != null && db.isOpen()) db.close();
    }
}
