package com.aldelix.isagredo.hemavlayers.data.ext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Sqlite custom queries database.
 * This class has useful methods for sql operation that relative with this app context.
 */

public class SqLiteHelper extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "userWfs";
    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade for databases already on disk.
     * onCreate runs only for a new file.
     */
    private static final int DATABASE_VERSION = 1;

    //Tables
    public static final String TABLE_FIELD = "field";
    public static final String TABLE_CUSTOMER = "customer";
    public static final String TABLE_FIELD_TYPE = "field_type";
    public static final String TABLE_PARCEL = "parcel";
    public static final String TABLE_HOLE = "hole";
    public static final String TABLE_SAVED_STATE = "saved_state";
    public static final String TABLE_SNAPSHOT = "snapshot";
    public static final String TABLE_SNAPSHOT_TYPE = "snapshot_type";
    public static final String TABLE_DELIVERABLE = "deliverable";
    public static final String TABLE_LAYERSAT = "layerSat";
    public static final String TABLE_CONTENT_LAYERSAT = "content_layerSat";
    public static final String TABLE_FIELDTYPE_LAYERSAT = "fieldType_layerSat";
    public static final String TABLE_FIELD_IMAGE = "field_image";
    public static final String TABLE_FIELD_IMAGE_PENDING_UPLOAD = "field_image_pending_upload";




    /**
     * Static, so every SqLiteHelper instance shares this one handle, and a mode switch made
     * through one instance affects the others.
     */
    private static SQLiteDatabase mDataBase;


    //Create data tables
    private static final String CREATE_TABLE_FIELD = "CREATE TABLE field(id INTEGER PRIMARY KEY NOT NULL,field_type_id INTEGER NOT NULL, surface REAL, name TEXT, customer_id INTEGER NOT NULL, plantation_year INTEGER, visual_nacert_id INTEGER,  FOREIGN KEY (field_type_id) REFERENCES field_type(id))";
    private static final String CREATE_TABLE_CUSTOMER = "CREATE TABLE customer(id INTEGER PRIMARY KEY,visual_nacert_id INTEGER,name TEXT NOT NULL )";
    private static final String CREATE_TABLE_FIELD_TYPE = "CREATE TABLE field_type(id INTEGER PRIMARY KEY,name TEXT NOT NULL )";
    private static final String CREATE_TABLE_PARCEL = "CREATE TABLE parcel(id INTEGER PRIMARY KEY, field_id INTEGER, points TEXT,  FOREIGN KEY (field_id) REFERENCES field(id))";
    private static final String CREATE_TABLE_HOLE = "CREATE TABLE hole(id INTEGER PRIMARY KEY, parcel_id INTEGER, points TEXT,  FOREIGN KEY (parcel_id) REFERENCES parcel(id))";
    private static final String CREATE_TABLE_SAVED_STATE = "CREATE TABLE saved_state(id INTEGER PRIMARY KEY, activity_id TEXT, data TEXT )";
    private static final String CREATE_TABLE_SNAPSHOT = "CREATE TABLE snapshot(id INTEGER PRIMARY KEY NOT NULL, field_id INTEGER, mosaic_id INTEGER, date TEXT, cloudCoverage TEXT,  FOREIGN KEY (field_id) REFERENCES field(id))";
    private static final String CREATE_TABLE_DELIVERABLE = "CREATE TABLE deliverable(id INTEGER PRIMARY KEY, snapshot_id INTEGER, min_value REAL, max_value REAL, geoserver_url TEXT, raw_url TEXT, has_offline BOOLEAN, layer_name TEXT, deliverable_type_id INTEGER, deliverable_type_format_id INTEGER, deliverable_type TEXT, deliverable_type_format TEXT, deliverable_type_colors TEXT,  FOREIGN KEY (snapshot_id) REFERENCES snapshot(id))";
    private static final String CREATE_TABLE_FIELD_IMAGE = "CREATE TABLE field_image(id INTEGER PRIMARY KEY, field_id INTEGER, latitude REAL, longitude REAL, upload_pending BOOLEAN, url TEXT, date TEXT, description TEXT, type TEXT, type_id INTEGER,  FOREIGN KEY (field_id) REFERENCES field(id))";
    private static final String CREATE_TABLE_FIELD_IMAGE_PENDING_UPLOAD = "CREATE TABLE field_image_pending_upload(id PRIMARY KEY , image_path TEXT,  FOREIGN KEY (id) REFERENCES field_image(id))";
    private static final String CREATE_TABLE_SNAPSHOT_TYPE = "CREATE TABLE snapshot_type(id INTEGER PRIMARY KEY,snapshot_id INTEGER, name TEXT, icon TEXT,  FOREIGN KEY (snapshot_id) REFERENCES snapshot(id))";
    private static final String CREATE_TABLE_LAYERSAT = "CREATE TABLE layerSat(id INTEGER PRIMARY KEY,customer_id INTEGER, name TEXT,  FOREIGN KEY (customer_id) REFERENCES customer(id))";
    private static final String CREATE_TABLE_CONTENT_LAYERSAT = "CREATE TABLE content_layerSat(id TEXT PRIMARY KEY, layerSat_id INTEGER, geoserver_url TEXT, raw_url TEXT, has_offline BOOLEAN, layer_name TEXT, deliverable_type_id INTEGER, deliverable_type_format_id INTEGER, deliverable_type TEXT, deliverable_type_format TEXT, deliverable_type_colors TEXT,  FOREIGN KEY (layerSat_id) REFERENCES layerSat(id))";
    private static final String CREATE_TABLE_FIELDTYPE_LAYERSAT = "CREATE TABLE fieldType_layerSat(id INTEGER, contentLayerSat_id TEXT, name TEXT,  FOREIGN KEY (contentLayerSat_id) REFERENCES content_layerSat(id))";

    /**
     * Constructor Opens the helper for the app database with the passed context.
     * @param context
     */
    public SqLiteHelper(Context context) {
        // The null argument selects the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * onCreate Called when the database is created for the first time.
     * This method create the tables
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) throws SQLiteException {
        // Keeps the handle SQLiteOpenHelper passes in, so calls made while the database is being
        // created reuse it. deleteData also calls this method with the current writable handle.
        mDataBase = db;
        if(mDataBase != null) {
            // Tables with foreign keys may be created before the tables they reference, because
            // SQLite does not check the referenced table when a table is created. The order here
            // matches the drop list in deleteData.
            db.execSQL(CREATE_TABLE_FIELD);
            db.execSQL(CREATE_TABLE_CUSTOMER);
            db.execSQL(CREATE_TABLE_FIELD_TYPE);
            db.execSQL(CREATE_TABLE_PARCEL);
            db.execSQL(CREATE_TABLE_HOLE);
            db.execSQL(CREATE_TABLE_SAVED_STATE);
            db.execSQL(CREATE_TABLE_SNAPSHOT);
            db.execSQL(CREATE_TABLE_DELIVERABLE);
            db.execSQL(CREATE_TABLE_FIELD_IMAGE);
            db.execSQL(CREATE_TABLE_FIELD_IMAGE_PENDING_UPLOAD);
            db.execSQL(CREATE_TABLE_SNAPSHOT_TYPE);
            db.execSQL(CREATE_TABLE_LAYERSAT);
            db.execSQL(CREATE_TABLE_CONTENT_LAYERSAT);
            db.execSQL(CREATE_TABLE_FIELDTYPE_LAYERSAT);
        }
    }

    /**
     * onUpgrade Called when the database needs to be upgraded.
     * This method will only be called if a database already exists on disk with the same DATABASE_NAME,
     * but the DATABASE_VERSION is different than the version of the database that exists on disk.
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * selectAll Return all rows of passed table
     * @param tableName
     * @return a Cursor object, pointing to all rows in resultSet
     * @throws SQLiteException
     */
    public Cursor selectAll(String tableName) throws SQLiteException {
        // Passes an empty order, which means no sorting.
        return selectAll(tableName, "");
    }

    /**
     * selectAll Return all rows of passed table
     * @param tableName
     * @param order
     * @return a Cursor object, pointing to all rows in resultSet
     * @throws SQLiteException
     */
    public Cursor selectAll(String tableName, String order) throws SQLiteException {
        getDatabase();

        // Returns null when no handle could be obtained, so callers must check the cursor before
        // use.
        if (null == mDataBase) {
            return null;
        }

        // The table name is concatenated into the SQL rather than bound, so it should be one of
        // the TABLE_ constants.
        String query = " SELECT * FROM " + tableName;

        // An empty order adds no ORDER BY clause. The order must not be null, because isEmpty is
        // called on it.
        if (!order.isEmpty()) {
            query = query + " ORDER BY " + order;
        }

        //Execute query
        return mDataBase.rawQuery(query, null);
    }

    /**
     * executeRawQuery Runs the provided SQL with arguments and returns a Cursor over the result set.
     * When operation ends close resultSet
     * @param sql
     * @param selectionArgs
     * @return a Cursor object over the resultSet
     */
    public Cursor executeRawQuery(String sql, String [] selectionArgs) {
        // Defaults to a readable handle. Use the three-argument form with true when the statement
        // needs write access.
        return executeRawQuery(sql, selectionArgs, false);
    }
    public Cursor executeRawQuery(String sql, String [] selectionArgs, boolean isManaged) {
        getDatabase(isManaged);
        // The caller owns the returned cursor and must close it.
        return mDataBase.rawQuery(sql, selectionArgs);
    }

    /**
     * executeSql Execute a single SQL statement that is NOT a SELECT or any other SQL statement that returns data. <br />
     * It has no means to return any data (such as the number of affected rows).
     * @param sql
     */
    public void executeSql (String sql) {
        // Always asks for a writable handle, since the statement may modify data.
        getDatabase(true);
        mDataBase.execSQL(sql);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit){
        // Read-only path: asks for a readable handle before querying.
        getDatabase();
        return mDataBase.query(distinct,table,columns,selection,selectionArgs,groupBy,having,orderBy,limit);


    }


    /**
     * delete Call to delete method to delete rows in passed table. This method use beginTransaction method which begins a transaction in EXCLUSIVE mode,
     * use in alters DB.
     * @param table The table to delete from
     * @param whereClause The optional WHERE clause to apply when deleting. Passing null will delete all rows.
     * @param whereArgs You may include ?s in whereClause. If you do, they will be replaced by the values from whereArgs.
     * @return always returns 1
     */
    public long delete(String table, String whereClause, String[] whereArgs){
        getDatabase(true);
        // The delete runs inside its own transaction. endTransaction commits only because
        // setTransactionSuccessful was called first, and it ends the transaction even when the
        // delete throws.
        mDataBase.beginTransaction();
        try {
            mDataBase.delete(table,whereClause,whereArgs);
            mDataBase.setTransactionSuccessful();
        } finally {
            mDataBase.endTransaction();
        }

        // The number of deleted rows from delete is discarded, and the constant is returned.
        return 1;
    }

    /**
     * insert Call to insert method to insert row into table.
     * @param table
     * @param values a map from column names to new column values. null is a valid value that will be translated to NULL.
     * @return 1, or -1 when the row could not be inserted
     */
    public long insert(String table, ContentValues values){
        getDatabase(true);
        mDataBase.beginTransaction();
        // insert reports failure with -1 rather than throwing, and that -1 is passed on.
        long rowId = mDataBase.insert(table, null, values);
        mDataBase.setTransactionSuccessful();
        mDataBase.endTransaction();

        return rowId == -1 ? -1 : 1;
    }

    /**
     * replace Call to replace method, similar to insert method but if data exists, substitute the new data.
     * @param table
     * @param values a map from column names to new column values. null is a valid value that will be translated to NULL.
     * @return 1, or -1 when the row could not be stored
     */
    public long replace(String table, ContentValues values){
        getDatabase(true);
        mDataBase.beginTransaction();
        // replace removes a row that conflicts on a unique or primary key and then inserts the new
        // values; like insert it reports failure with -1.
        long rowId = mDataBase.replace(table,null ,  values);
        mDataBase.setTransactionSuccessful();
        mDataBase.endTransaction();

        return rowId == -1 ? -1 : 1;
    }

    /**
     *  update Call to update method to update row into table
     *  @param table
     * @param values a map from column names to new column values. null is a valid value that will be translated to NULL.
     * @param whereClause the optional WHERE clause to apply when updating. Passing null will update all rows.
     * @param whereArgs You may include ?s in the where clause, which will be replaced by the values from whereArgs. The values will be bound as Strings.
     * @return always returns 1
     */
    public long update(String table, ContentValues values, String whereClause, String [] whereArgs) {
        getDatabase(true);
        mDataBase.beginTransaction();
        // With a null whereClause every row of the table is updated. A constraint failure throws,
        // and the transaction is still ended.
        try {
            mDataBase.update(table, values, whereClause , whereArgs);
            mDataBase.setTransactionSuccessful();
        } finally {
            mDataBase.endTransaction();
        }

        return 1;
    }

    /**
     * getDatabase Return database. SQLiteDatabase instance, you must use this method to get instace, this method checks database access modes read or write
     * @return SQLiteDatabase database
     */
    private SQLiteDatabase getDatabase() {
        return getDatabase(false);
    }
    /**
     * Every public method goes through here before touching mDataBase. isManaged true asks for a
     * writable handle and false for a readable one. The handle is reused only while it is open and
     * in the requested mode.
     */
    private SQLiteDatabase getDatabase(boolean isManaged) {
        // A missing or closed handle is always reopened in the requested mode.
        if(mDataBase == null || !mDataBase.isOpen()){
            mDataBase = isManaged ? this.getWritableDatabase() : this.getReadableDatabase();
        }else if(mDataBase != null && ((isManaged && mDataBase.isReadOnly()) || (!isManaged && !mDataBase.isReadOnly()))){
            mDataBase = isManaged ? this.getWritableDatabase() : this.getReadableDatabase();
        }
        return mDataBase;
    }

    /**
     * deleteTable Drops the passed table, and creates it again (empty) when it is the saved state table
     * @param tableName
     */
    public void deleteTable(String tableName){
        // Schema changes need a writable handle.
        getDatabase(true);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + tableName);

        if(tableName.equals(TABLE_SAVED_STATE)){
            mDataBase.execSQL(CREATE_TABLE_SAVED_STATE);
        }
    }

    /**
     * deleteData Delete all data of database and create it again (for empty table)
     */
    public void deleteData(){
        // Drops every table and then rebuilds the empty schema. All stored data is lost, including
        // saved state.
        getDatabase(true);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_FIELD);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_CUSTOMER);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_FIELD_TYPE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_PARCEL);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_HOLE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_SAVED_STATE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_SNAPSHOT);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_SNAPSHOT_TYPE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_DELIVERABLE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_FIELD_IMAGE);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_FIELD_IMAGE_PENDING_UPLOAD);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_LAYERSAT);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_CONTENT_LAYERSAT);
        mDataBase.execSQL("DROP TABLE IF EXISTS " + SqLiteHelper.TABLE_FIELDTYPE_LAYERSAT);
        // Recreates the tables through onCreate using the current writable handle, so the new
        // schema matches a first install.
        onCreate(mDataBase);
    }

}
