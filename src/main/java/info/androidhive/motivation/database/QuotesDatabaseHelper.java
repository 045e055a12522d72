/*
 * Gives the app read access to a prebuilt SQLite file of quotes shipped in the assets. The
 * constructor copies that asset to the app's database path the first time. openDatabase then opens
 * the file once and keeps the handle in database, and getQuotes reads a whole table through it
 * into Quote objects.
 */
package info.androidhive.motivation.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.androidhive.motivation.model.Quote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class QuotesDatabaseHelper extends SQLiteOpenHelper {
	Context context;
	SQLiteDatabase database;

	public QuotesDatabaseHelper(Context con) {
		super(con, "quotes.db", null, 1);
		context = con;
		try {
			// The asset is copied only when no database exists yet, so changes saved in it stay.
			if (!con.getDatabasePath("quotes.db").exists()) {
				copyDatabaseFromAssets();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rows come back in descending _id order. Columns are read by index as id, text, author and a
	 * favourite flag, where any non-zero value means true. An empty table gives an empty list.
	 */
	public List getQuotes(String table, boolean getAll) {
		List listOfQuotes = new ArrayList();
		String query = "select * from " + table + " order by _id desc";
		// Opening is lazy. A failure there is only printed, which leaves database null.
		openDatabase();
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String quoteText = cursor.getString(1);
			String author = cursor.getString(2);
			boolean favourite = false;
			if (cursor.getInt(3) != 0) {
				favourite = true;
			}
			Quote quote = new Quote(quoteText, author, favourite, id);
			listOfQuotes.add(quote);
			cursor.moveToNext();
		}
		cursor.close();
		return listOfQuotes;
	}

	public void copyDatabaseFromAssets() throws IOException {

		InputStream myInput = context.getAssets().open("quotes.db");
		Log.e("sample", "Starting copying");
		File databaseDir=context.getDatabasePath("quotes.db").getParentFile();
		// The databases directory may not exist before any database has been opened, so it is
		// created first.
		if(!databaseDir.exists()){databaseDir.mkdir();}
		String outFileName = context.getDatabasePath("quotes.db").getPath();
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of up to 1024 bytes until read reports no more data.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		Log.e("sample", "Completed");
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDatabase() {
		try {
			// The handle is opened once and reused by later calls. CREATE_IF_NECESSARY makes an
			// empty file if the asset copy never happened.
			if (database == null) {
				database = SQLiteDatabase.openDatabase(
						context.getDatabasePath("quotes.db").getPath(),
						null, SQLiteDatabase.CREATE_IF_NECESSARY);
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		try {
			copyDatabaseFromAssets();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

}
