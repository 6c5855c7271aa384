/*
 * Keeps a local SQLite table of login details that most methods treat as a single row. Rows are
 * inserted by addUser, addUserBegin or logOut, then read back by getUserDetails and changed by the
 * update methods. The update statements have no WHERE clause, so they rewrite every row, while
 * getUserDetails reads only the first row returned. logOut empties the table and leaves one fresh
 * row that keeps just the language.
 */
package library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on existing installs, which drops the
     * table together with its rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "android_api2";

    // Login table name
    private static final String TABLE_LOGIN = "login";

    // Login Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_USERNAME = "username";
    public static final String KEY_EMAIL = "email";
    private static final String KEY_UID = "uid";
    private static final String KEY_IDUSER = "iduser";
    private static final String KEY_LANGUAGE = "language";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id when an insert omits it. The column order id, name, username, email,
        // uid, iduser, language (indexes 0 to 6) is what getUserDetails relies on. email is
        // UNIQUE, so a repeated non-null email is refused, while several NULLs are allowed.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_USERNAME + " TEXT," + KEY_EMAIL + " TEXT UNIQUE," + KEY_UID + " TEXT,"
                + KEY_IDUSER + " TEXT," + KEY_LANGUAGE + " TEXT" + ")";
        db.execSQL(CREATE_LOGIN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
        onCreate(db);
    }

    public boolean updateLanguage(String language){
        SQLiteDatabase db=getWritableDatabase();
        // Every row gets the new language, and true is returned however many rows changed.
        db.execSQL("UPDATE "+TABLE_LOGIN+" SET "+KEY_LANGUAGE+" = ?", new Object[]{language});
        return true;
    }
    public boolean updateFinger(String email){
        SQLiteDatabase db=getWritableDatabase();
        db.execSQL("UPDATE "+TABLE_LOGIN+" SET "+KEY_NAME+" = ?", new Object[]{email});
        return true;
    }


    public void updateUser(String name,String username,String email,String uid,String iduser){
       SQLiteDatabase db=getWritableDatabase();
       // Values are bound in the order name, uid, email, username, iduser, which differs from the
       // parameter order, so the column list and the array must change together.
       db.execSQL("UPDATE "+TABLE_LOGIN+" SET "+KEY_NAME+"=?,"+KEY_UID+"=?,"+KEY_EMAIL+"=?,"+KEY_USERNAME+"=?,"+KEY_IDUSER+"=?",
               new Object[]{name, uid, email, username, iduser});
    }

    /**
     * Storing user details in database
     * */
    public void addUser(String language,String name,String username,String email,String uid,String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_USERNAME,username);
        values.put(KEY_EMAIL, email);
        values.put(KEY_UID, uid);
        values.put(KEY_IDUSER, iduser);
        values.put(KEY_LANGUAGE, language);

        // Inserting Row
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection
        }

    public void addUserBegin(String language) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LANGUAGE, language);
        // Empty strings rather than NULL are stored, so a second call while an empty-email row
        // remains is refused by the UNIQUE email column.
        values.put(KEY_NAME, "");
        values.put(KEY_USERNAME,"");
        values.put(KEY_EMAIL, "");
        values.put(KEY_UID, "");
        values.put(KEY_IDUSER, "");

        // Inserting Row
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection
    }

    public void addUser(String email) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The other columns stay NULL, and getUserDetails returns them as null entries.
        values.put(KEY_EMAIL, email);

        // Inserting Row
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Getting user data from database
     * */
    public String[] getUserDetails(){
        // Entries stay null on an empty table. For a row (1, 'n', 'un', 'e', 'u', '7', 'fr'), the
        // result is {un, u, 7, fr, e, n}: username, uid, iduser, language, email, name.
        String[] user = new String[6];
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {
            user[0] = cursor.getString(2);
            user[1] = cursor.getString(4);
            user[2] = cursor.getString(5);
            user[3] = cursor.getString(6);
            user[4] = cursor.getString(3);
            user[5] = cursor.getString(1);

        }
        cursor.close();
        db.close();
        // return user
        return user;
    }

    /**
     * Returns the number of rows in the login table
     * */
    public int getRowCount() {
        String countQuery = "SELECT  * FROM " + TABLE_LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        return rowCount;
    }

    public String returnRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        String rows="";
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LOGIN, null);
       // moveToPosition returns false past the last row, which ends the loop; an empty table
       // yields "".
       for (int i=0;cursor.moveToPosition(i);i++){
        rows=rows+DatabaseUtils.dumpCurrentRowToString(cursor);}
        cursor.close();

        return rows;
    }

    /**
     * Clears the stored email of every row
     * */
    public void signout(String emp){
        SQLiteDatabase db=getWritableDatabase();
        db.execSQL("UPDATE "+TABLE_LOGIN+" SET "+KEY_EMAIL+"=''");
    }


    public boolean fingersign(){
        SQLiteDatabase db=getWritableDatabase();
        db.execSQL("UPDATE "+TABLE_LOGIN+" SET "+KEY_EMAIL+"='"+KEY_EMAIL+"'");
        return true;
    }

    public void logOut(String language) {
        // Delete All Rows
        resetTables();

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LANGUAGE, language);
        values.put(KEY_NAME, "");
        values.put(KEY_USERNAME,"");
        values.put(KEY_EMAIL, "");
        values.put(KEY_UID, "");
        values.put(KEY_IDUSER, "");

        // Inserting Row
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection


    }

	/**
	 * Deletes all rows from the login table
	 * */
    public void resetTables(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_LOGIN, null, null);
        db.close();
    }

}
