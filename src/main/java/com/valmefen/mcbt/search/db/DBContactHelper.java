/*
 * Stores past search entries in a local SQLite table searchKeyword, with columns id, name, keyword
 * and searchdate, and maps rows to and from the main model's SearchDataSet. SQLiteOpenHelper runs
 * onCreate to build the table on first open and onUpgrade to rebuild it when the version changes.
 * Every insert, read, update and delete method first gets the database from the helper. addContact
 * and the two single-row deletes close it afterwards, while updateContact and deleteAll leave it
 * open.
 */
package com.valmefen.mcbt.search.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmefen.mcbt.main.model.SearchDataSet;

import java.util.ArrayList;
import java.util.List;

public class DBContactHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop and recreate the table, which loses every stored
     * search.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "SearchKeywordManager";

    private static final String TABLE_SEARCH = "searchKeyword";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_DATE = "searchdate";

    public DBContactHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so an insert that leaves id out
        // is given the next number automatically.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_SEARCH + "(" + KEY_ID +
                " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT," + KEY_KEYWORD + " TEXT," + KEY_DATE + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH);
        onCreate(db);
    }


    public void addContact(SearchDataSet searchData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // No id is put, so SQLite assigns it; the keyword column is filled from getSearchquery.
        values.put(KEY_NAME, searchData.getName());
        values.put(KEY_KEYWORD, searchData.getSearchquery());
        values.put(KEY_DATE, searchData.getDate());


        db.insert(TABLE_SEARCH, null, values);
        db.close();
    }

    public SearchDataSet getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Selects the four columns in table order, so indexes 0 to 3 below line up with id, name,
        // keyword and searchdate.
        Cursor cursor = db.query(TABLE_SEARCH, new String[] { KEY_ID,
                        KEY_NAME, KEY_KEYWORD, KEY_DATE }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        try {
            if (cursor != null)
                cursor.moveToFirst();

            // If no row has this id, moveToFirst leaves the cursor before the first row and
            // getString throws. The date column is fetched but is not passed to this constructor.
            SearchDataSet contact = new SearchDataSet(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2));
            return contact;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public List<SearchDataSet> getAllContacts() {
        List<SearchDataSet> contactList = new ArrayList<SearchDataSet>();

        // SELECT * relies on the column order from onCreate: index 0 is id, 1 is name, 2 is
        // keyword and 3 is searchdate.
        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        try {
            // An empty table makes moveToFirst return false, so an empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    SearchDataSet contact = new SearchDataSet();
                    contact.setId(Integer.parseInt(cursor.getString(0)));
                    contact.setName(cursor.getString(1));
                    contact.setSearchquery(cursor.getString(2));
                    contact.setDate(cursor.getString(3));

                    contactList.add(contact);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        return contactList;
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the contact's id.
     */
    public int updateContact(SearchDataSet contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName());
        values.put(KEY_KEYWORD, contact.getSearchquery());
        values.put(KEY_DATE, contact.getDate());


        // updating row
        return db.update(TABLE_SEARCH, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
    }

    public void deleteContact(SearchDataSet contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SEARCH, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
        db.close();
    }

    /**
     * Deletes by an id given as text, bound as the selection argument; for example "5" removes the
     * row whose id is 5.
     */
    public void deleteContactId(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SEARCH, KEY_ID + " = ?",
                new String[] { String.valueOf(Id) });
        db.close();
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null where clause deletes every row.
        db.delete(TABLE_SEARCH, null, null);
    }


    public int getContactsCount() {
        // Counts rows by loading all of them and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_SEARCH;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

}
