/*
 * Opens the app's SQLite database through SqLiteHelper: open creates the helper and a writable
 * database and returns this for chaining, while close releases the helper, so open must be called
 * first.
 */
package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.aldelix.isagredo.hemavlayers.data.ext.SqLiteHelper;

public class SqlDataStore {

    private Context mContext;
    private SQLiteDatabase mDatabase;
    private SqLiteHelper mDbHelper;

    //Constructor
    public SqlDataStore(Context context) {
        mContext = context;
    }

    //open database
    public SqlDataStore open() throws SQLException {
        mDbHelper = new SqLiteHelper(mContext);
        mDatabase = mDbHelper.getWritableDatabase();
        return this;
    }

    //close database
    public void close() {
        mDbHelper.close();
    }
}
