/*
 * Checks under Robolectric that DbHelper gives a fixed bank of 33 questions. The questions come
 * back in insertion order with IDs 1 to 33, and each answer is one of its own four options. The
 * database is closed after reading, and the row count stays at 33 when a second helper is made on
 * the same context.
 */
package com.calvidor.carLogoQuiz;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The answer is expected to equal the image name, so each checked row's answer names its own
	 * logo.
	 */
	private static void assertQuestion(Question q, String img, String a, String b, String c, String d) {
		assertEquals(asList(img, a, b, c, d, img),
				asList(q.getIMG(), q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD(), q.getANSWER()));
	}

	@Test
	public void bankReadsBackThe33QuestionsInInsertionOrderAndClosesTheDatabase() {
		DbHelper helper = new DbHelper(context);
		// The database is opened first so the test can check afterwards that getAllQuestions left
		// it closed.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Question> all = helper.getAllQuestions();
		assertFalse(db.isOpen());
		assertEquals(33, all.size());
		for (int i = 0; i < all.size(); i++) {
			Question q = all.get(i);
			assertEquals(i + 1, q.getID());
			assertEquals(" Which Car has below Logo Icon?", q.getQUESTION());
			assertTrue(asList(q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD()).contains(q.getANSWER()));
		}
		assertQuestion(all.get(0), "alfaromeo", "nissan", "subaru", "volvo", "alfaromeo");
		// Row 25 has its answer in slot B while rows 1 and 33 have it in D, so the answer's
		// position varies.
		assertQuestion(all.get(24), "peuguot", "volvo", "peuguot", "toyota", "honda");
		assertQuestion(all.get(32), "volvo", "volkswagen", "renault", "mitsubishi", "volvo");
	}

	@Test
	public void aNewHelperStartsAgainFrom33Rows() {
		assertEquals(33, new DbHelper(context).rowcount());
		// A second helper on the same context must not add the rows again, so the count holds at
		// 33.
		DbHelper second = new DbHelper(context);
		assertEquals(33, second.rowcount());
		assertEquals(33, second.getAllQuestions().size());
	}

}
