package vn.lanvarex.travel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens travel.db. The filled database ships in the assets and createDataBase copies it into
 * place when the app has none yet, so onCreate only runs when no copy was made.
 */
public class DatabaseTravel extends SQLiteOpenHelper {
    private static final String DB_NAME = "travel.db";
    private static final int DB_VERSION = 1;
    private Context mContext;

    public DatabaseTravel(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) return;
        dbFile.getParentFile().mkdirs();
        try (InputStream input = mContext.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TravelerDAO.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
