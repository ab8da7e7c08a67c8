/*
 * Keeps the quiz questions in one SQLite table that is rebuilt from a fixed list of 33 entries.
 * The constructor deletes the database file, so the first open through getReadableDatabase or
 * getWritableDatabase runs onCreate. onCreate drops and recreates the table, then inserts every
 * entry through addQuestion. addQuestion writes through the shared dbase field, which onCreate
 * points at the handle being created. getAllQuestions then reads all rows back into Question
 * objects and closes that handle, and rowcount counts the rows.
 */
package com.calvidor.carLogoQuiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

	// All Static variables
		// Database Name
		private static final String DATABASE_NAME = "carQuiz";

		// Question table name
		private static final String TABLE_QUEST = "carLogo";
		/**
		 * The constructor deletes the file before any open, so a fresh file is always created at
		 * this version and onCreate runs rather than onUpgrade.
		 */
		private static final int DATABASE_VERSION = 1;

		// Columns of the question table

	    private static final String KEY_ID = "id";
		/**
		 * These column names are shared by the CREATE statement, the ContentValues in addQuestion
		 * and the getColumnIndex lookups in getAllQuestions, so renaming one here changes all
		 * three together.
		 */
		private static final String KEY_QUES = "question";
		private static final String KEY_IMG = "img";
		private static final String KEY_ANSWER = "answer";
		private static final String KEY_OPTA = "opta";
		private static final String KEY_OPTB = "optb";
		private static final String KEY_OPTC = "optc";
		private static final String KEY_OPTD = "optd";
		
		/**
		 * Set in onCreate so addQuestion can insert during table creation; getAllQuestions
		 * replaces it with the readable handle and closes it once read.
		 */
		private SQLiteDatabase dbase;

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			// The delete runs on every construction, so each DbHelper starts again from the 33
			// seeded rows and any row inserted earlier is gone. SQLiteOpenHelper opens the file
			// lazily, so the next get...Database call recreates it and runs onCreate.
			context.deleteDatabase(DATABASE_NAME);
		}


		@Override
		public void onCreate(SQLiteDatabase db) {
			// This must be set before addQuestions runs, because addQuestion inserts through dbase
			// rather than through a parameter.
			dbase=db;
			String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
					+ " TEXT, " + KEY_IMG + " TEXT ," + KEY_ANSWER + " TEXT, "
					+ KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC
					+ " TEXT , " + KEY_OPTD + " TEXT);";

			// Dropping first leaves no table behind, so the CREATE IF NOT EXISTS below builds an
			// empty table and the seed rows cannot be inserted twice.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
			db.execSQL(sql);
			// The inserts run inside the creation call on the same handle, so they are in place
			// before any caller's query returns.
			addQuestions();

		}

		/**
		 * Seeds 33 rows in a fixed order, and QuizActivity builds its shuffled indices as 0
		 * through 32, so adding or removing an entry here must be matched there. In every entry
		 * the second string reappears as the last string and as one of the four strings between
		 * them. Each value stored in the image column must name an existing drawable, because
		 * QuizActivity throws when getIdentifier finds none.
		 */
		private void addQuestions() {
			Question q1 = new Question(" Which Car has below Logo Icon?","alfaromeo", "nissan", "subaru",
				      "volvo", "alfaromeo", "alfaromeo");
			    this.addQuestion(q1);
			    Question q2 = new Question(" Which Car has below Logo Icon?","audi","toyota", "mercedes",
				      "audi", "nissan", "audi");
			    this.addQuestion(q2);
			    Question q3 = new Question(" Which Car has below Logo Icon?","bmw","volkswagen", "renault",
			            "mitsubishi", "bmw", "bmw");
			        this.addQuestion(q3);
			    Question q4 = new Question(" Which Car has below Logo Icon?","chevrolet","chevrolet", "porsche",
				    "skoda", "ford", "chevrolet");
			    this.addQuestion(q4);
			    Question q5 = new Question(" Which Car has below Logo Icon?","citroen","hyundai", "citroen",
				      "mercedes", "honda", "citroen");
			    this.addQuestion(q5);
			    Question q6 = new Question(" Which Car has below Logo Icon?","ferrari","volvo", "ferrari",
				      "honda", "audi", "ferrari");
			    this.addQuestion(q6);
			    Question q7 = new Question(" Which Car has below Logo Icon?","fiat","fiat", "nissan",
				      "volvo", "toyota", "fiat");
			    this.addQuestion(q7);
			    Question q8 = new Question(" Which Car has below Logo Icon?","ford","renault", "porsche",
			            "ford", "honda", "ford");
			        this.addQuestion(q8);
			    Question q9 = new Question(" Which Car has below Logo Icon?","honda","fiat", "honda",
				      "ferrari", "porsche", "honda");
			    this.addQuestion(q9);
			    Question q10 = new Question(" Which Car has below Logo Icon?","hyundai","hyundai", "volkswagen",
				      "porsche", "mercedes", "hyundai");
			    this.addQuestion(q10);
			    Question q11 = new Question(" Which Car has below Logo Icon?","infiniti","volvo", "infiniti",
				      "renault", "hyundai", "infiniti");
			    this.addQuestion(q11);
			    Question q12 = new Question(" Which Car has below Logo Icon?","jaguar","jaguar", "alfaromeo",
				      "skoda", "jeep", "jaguar");
			    this.addQuestion(q12);
			    Question q13 = new Question(" Which Car has below Logo Icon?","jeep","audi", "bmw",
				        "jeep", "mercedes", "jeep");
				    this.addQuestion(q13);
			    Question q14 = new Question(" Which Car has below Logo Icon?","kia","kia", "chevrolet",
				      "bmw", "landrover", "kia");
			    this.addQuestion(q14);
			    Question q15 = new Question(" Which Car has below Logo Icon?","lancia","volvo", "lancia",
				      "toyota", "honda", "lancia");
			    this.addQuestion(q15);
			    Question q16 = new Question(" Which Car has below Logo Icon?","landrover","landrover", "renault",
				      "skoda", "chevrolet", "landrover");
			    this.addQuestion(q16);
			    Question q17 = new Question(" Which Car has below Logo Icon?","lexus","ferrari", "audi",
				      "lexus", "mercedes", "lexus");
			    this.addQuestion(q17);
			    Question q18 = new Question(" Which Car has below Logo Icon?","mazda","fiat", "mazda",
				      "skoda", "bmw", "mazda");
			    this.addQuestion(q18);
			    Question q19 = new Question(" Which Car has below Logo Icon?","mercedes","jeep", "chevrolet",
			            "skoda", "mercedes", "mercedes");
			        this.addQuestion(q19);
			    Question q20 = new Question(" Which Car has below Logo Icon?","mg","mg", "honda",
			            "toyota", "volkswagen", "mg");
			        this.addQuestion(q20);
			    Question q21 = new Question(" Which Car has below Logo Icon?","mini","volvo", "mini",
				      "renault", "hyundai", "mini");
			    this.addQuestion(q21);
			    Question q22 = new Question(" Which Car has below Logo Icon?","mitsubishi","jaguar", "mitsubishi",
				      "skoda", "jeep", "mitsubishi");
			    this.addQuestion(q22);
			    Question q23 = new Question(" Which Car has below Logo Icon?","nissan","audi", "bmw",
				      "nissan", "mercedes", "nissan");
			    this.addQuestion(q23);
			    Question q24 = new Question(" Which Car has below Logo Icon?","opel","opel", "chevrolet",
				      "bmw", "landrover", "opel");
			    this.addQuestion(q24);
			    Question q25 = new Question(" Which Car has below Logo Icon?","peuguot","volvo", "peuguot",
				      "toyota", "honda", "peuguot");
			    this.addQuestion(q25);
			    Question q26 = new Question(" Which Car has below Logo Icon?","porsche","porsche", "renault",
				      "skoda", "chevrolet", "porsche");
			    this.addQuestion(q26);
			    Question q27 = new Question(" Which Car has below Logo Icon?","renault","ferrari", "audi",
				      "renault", "mercedes", "renault");
			    this.addQuestion(q27);
			    Question q28 = new Question(" Which Car has below Logo Icon?","seat","fiat", "seat",
				      "skoda", "bmw", "seat");
			    this.addQuestion(q28);
			    Question q29 = new Question(" Which Car has below Logo Icon?","skoda","jeep", "chevrolet",
			            "skoda", "toyota", "skoda");
			        this.addQuestion(q29);
			    Question q30 = new Question(" Which Car has below Logo Icon?","subaru","subaru", "honda",
			            "toyota", "volkswagen", "subaru");
			        this.addQuestion(q30);
			    Question q31 = new Question(" Which Car has below Logo Icon?","toyota","nissan", "subaru",
			            "volvo", "toyota", "toyota");
			        this.addQuestion(q31);
			    Question q32 = new Question(" Which Car has below Logo Icon?","volkswagen","toyota", "mercedes",
			            "volkswagen", "nissan", "volkswagen");
			        this.addQuestion(q32);
			    Question q33 = new Question(" Which Car has below Logo Icon?","volvo","volkswagen", "renault",
			            "mitsubishi", "volvo", "volvo");
			        this.addQuestion(q33);
		}


		// Upgrading database
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drop older table if existed
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

			// Create tables again
			onCreate(db);
		}
		
		/**
		 * Requires dbase to be open and writable; outside onCreate it is only set by
		 * getAllQuestions, which closes it again before returning.
		 */
		public void addQuestion(Question quest) {
			
			// Each Question getter maps to its column. The id is left out so AUTOINCREMENT assigns
			// it, starting at 1 in the freshly created table.
			ContentValues values = new ContentValues();
			values.put(KEY_QUES, quest.getQUESTION());
			values.put(KEY_IMG, quest.getIMG());
			values.put(KEY_ANSWER, quest.getANSWER());
			values.put(KEY_OPTA, quest.getOPTA());
			values.put(KEY_OPTB, quest.getOPTB());
			values.put(KEY_OPTC, quest.getOPTC());
			values.put(KEY_OPTD, quest.getOPTD());

			// Inserting Row
			dbase.insert(TABLE_QUEST, null, values);
		}

		/**
		 * Returns one Question per row with all eight columns copied. It returns an empty list
		 * when the table has no rows, because moveToFirst then returns false. The first call after
		 * construction opens the deleted database, so onCreate and the seeding run before the
		 * query.
		 */
		public List<Question> getAllQuestions() {
			List<Question> quesList = new ArrayList<Question>();
			String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

			dbase = this.getReadableDatabase();
			Cursor cursor = dbase.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					Question quest = new Question();
					// Columns are looked up by name for each row, so the column order of SELECT *
					// does not matter here.
					quest.setID(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
					quest.setQUESTION(cursor.getString(cursor
							.getColumnIndex(KEY_QUES)));
					quest.setIMG(cursor.getString(cursor
							.getColumnIndex(KEY_IMG)));
					quest.setANSWER(cursor.getString(cursor
							.getColumnIndex(KEY_ANSWER)));
					quest.setOPTA(cursor.getString(cursor
							.getColumnIndex(KEY_OPTA)));
					quest.setOPTB(cursor.getString(cursor
							.getColumnIndex(KEY_OPTB)));
					quest.setOPTC(cursor.getString(cursor
							.getColumnIndex(KEY_OPTC)));
					quest.setOPTD(cursor.getString(cursor
							.getColumnIndex(KEY_OPTD)));
					
					quesList.add(quest);
				} while (cursor.moveToNext());
			}
			// The cursor is closed before its database. The list holds the values already read
			// out, so it can still be used after both are closed.
			cursor.close();
			dbase.close();
			return quesList;
		}

		/**
		 * Counts rows by running the full SELECT and reading the cursor's count, which is 0 for an
		 * empty table. As with getAllQuestions, the first open after construction seeds the table,
		 * so right after that this returns 33.
		 */
		public int rowcount() {
			int row = 0;
			String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			row = cursor.getCount();
			cursor.close();
			return row;
		}

}
