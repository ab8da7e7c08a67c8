/*
 * Drives QuizActivity under Robolectric through its visible controls and its package-visible
 * fields. It checks the first question's screen, how a tap marks the chosen option, and how Next
 * scores and records each question. It also checks that the player is released on destroy, the
 * options menu, and that every stored image resolves to a resource. Round state is static in
 * QuizActivity and ResultActivity, so resetRound clears it before each test, and
 * ResultActivityTest reuses these helpers.
 */
package com.calvidor.carLogoQuiz;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	/**
	 * These are option buttons A to D in screen order, and colours and choose walk them in this
	 * order.
	 */
	static final int[] OPTIONS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };

	@Before
	public void reset() {
		resetRound();
	}

	/**
	 * score and the ResultActivity flags and lists are static and would otherwise carry over from
	 * one test to the next; list is replaced with a new object, and the other two lists are
	 * cleared.
	 */
	static void resetRound() {
		QuizActivity.score = 0;
		ResultActivity.flag = false;
		ResultActivity.flagAgain = false;
		ResultActivity.list = new ArrayList<Integer>();
		ResultActivity.answerList.clear();
		ResultActivity.wrongAnswerList.clear();
	}

	/** Starts the app as the launcher does, from its package's launch intent. */
	static QuizActivity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return (QuizActivity) Phone.start(
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/**
	 * Throws NullPointerException when no shown, enabled view has text that begins with prefix.
	 */
	static void tap(Activity activity, String prefix) {
		Phone.find(activity.findViewById(android.R.id.content), prefix).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static List<String> colours(Activity activity) {
		List<String> names = new ArrayList<String>();
		for (int id : OPTIONS) {
			names.add(Phone.name(activity.findViewById(id).getBackground()));
		}
		return names;
	}

	/** Taps an option that is, or is not, the current answer and returns its text. */
	static String choose(QuizActivity quiz, boolean right) {
		for (int id : OPTIONS) {
			// Drops the three-character "A. " prefix, which leaves the upper-cased option. For
			// example, "B. VOLVO" becomes "VOLVO", which is why the comparison with the stored
			// answer ignores case.
			String option = text(quiz, id).substring(3);
			// Takes the first option, in A to D order, whose match with the answer equals right,
			// and throws if there is none.
			if (option.equalsIgnoreCase(quiz.currentQ.getANSWER()) == right) {
				quiz.findViewById(id).performClick();
				return option;
			}
		}
		throw new AssertionError("no such option");
	}

	@Test
	public void startOpensQuestionOneOfTenWithItsLogoAndOptions() throws Exception {
		QuizActivity quiz = start();
		Question q = quiz.currentQ;
		// The expected text keeps the screen's own spelling. One of the two spaces after "1."
		// comes from the stored question, which begins with a space.
		assertEquals("Quesetion 1.  Which Car has below Logo Icon?", text(quiz, R.id.textView1));
		assertEquals(q.getIMG(), Phone.name(((ImageView) quiz.findViewById(R.id.imageView1)).getDrawable()));
		assertEquals(asList("A. " + q.getOPTA().toUpperCase(), "B. " + q.getOPTB().toUpperCase(),
				"C. " + q.getOPTC().toUpperCase(), "D. " + q.getOPTD().toUpperCase()),
				asList(text(quiz, R.id.button1), text(quiz, R.id.button2), text(quiz, R.id.button3),
						text(quiz, R.id.button4)));
		assertEquals(asList("btn_blue", "btn_blue", "btn_blue", "btn_blue"), colours(quiz));
		assertEquals("Next", text(quiz, R.id.button5));
		// numbers must hold 33 distinct values with a sorted maximum of 32, and must not already
		// be in sorted order.
		List<Integer> sorted = new ArrayList<Integer>(quiz.numbers);
		Collections.sort(sorted);
		assertEquals(33, new HashSet<Integer>(sorted).size());
		assertEquals(Integer.valueOf(32), sorted.get(32));
		assertNotEquals(sorted, quiz.numbers);
	}

	@Test
	public void tappingAnOptionMovesTheGreenChoice() throws Exception {
		QuizActivity quiz = start();
		// Only the last tapped option stays green, and the earlier one goes back to blue.
		tap(quiz, "B.");
		assertEquals(asList("btn_blue", "btn_green", "btn_blue", "btn_blue"), colours(quiz));
		tap(quiz, "D.");
		assertEquals(asList("btn_blue", "btn_blue", "btn_blue", "btn_green"), colours(quiz));
	}

	@Test
	public void nextScoresTheLastChoiceRecordsItAndEndsOnFinish() throws Exception {
		QuizActivity quiz = start();
		Set<Integer> asked = new HashSet<Integer>();
		asked.add(quiz.currentQ.getID());
		// Picking wrong and then right shows that only the last choice before Next counts: score
		// becomes 1 and the recorded choice is the right option's text.
		choose(quiz, false);
		String answer = choose(quiz, true);
		tap(quiz, "Next");
		assertEquals(1, QuizActivity.score);
		assertEquals(asList(answer), ResultActivity.wrongAnswerList);
		assertTrue(text(quiz, R.id.textView1).startsWith("Quesetion 2. "));
		assertEquals(asList("btn_blue", "btn_blue", "btn_blue", "btn_blue"), colours(quiz));

		asked.add(quiz.currentQ.getID());
		choose(quiz, true);
		// Picking right and then wrong scores nothing, so score stays 1 and the wrong option's
		// text is recorded.
		String wrong = choose(quiz, false);
		tap(quiz, "Next");
		assertEquals(1, QuizActivity.score);
		asked.add(quiz.currentQ.getID());
		// Next with no choice made records "skip".
		tap(quiz, "Next");
		assertEquals(asList(answer, wrong, "skip"), ResultActivity.wrongAnswerList);

		// count is the 1-based number of the question on screen, so the loop stops on question 10,
		// whose Next button reads "Finish !".
		while (quiz.count < 10) {
			asked.add(quiz.currentQ.getID());
			tap(quiz, "Next");
		}
		asked.add(quiz.currentQ.getID());
		// Ten distinct IDs show that no question repeats within a round.
		assertEquals(10, asked.size());
		assertEquals("Finish !", ((Button) quiz.findViewById(R.id.button5)).getText().toString());
		assertTrue(text(quiz, R.id.textView1).startsWith("Quesetion 10. "));
	}

	@Test
	public void destroyingTheQuizReleasesItsPlayer() {
		// Built straight from the class, because only the player's lifecycle matters here; END is
		// the state a released MediaPlayer enters.
		ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
		MediaPlayer player = controller.get().player;
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void optionsMenuHoldsSettings() throws Exception {
		QuizActivity quiz = start();
		Menu menu = new RoboMenu(quiz);
		assertTrue(quiz.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(R.id.menu_settings, menu.getItem(0).getItemId());
		assertEquals("Settings", menu.getItem(0).getTitle().toString());
	}

	@Test
	public void everyStoredImageResolvesToItsDrawableAndAnUnknownNameThrows() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (Question q : new DbHelper(context).getAllQuestions()) {
			// Each stored image name must resolve to the id that the generated R.drawable field of
			// that name holds, which the test reads by reflection.
			int id = QuizActivity.getResourceID(q.getIMG(), "drawable", context);
			assertEquals(R.drawable.class.getField(q.getIMG()).getInt(null), id);
		}
		// The stored drawable name is spelled "peuguot", so "peugeot" has no drawable and
		// getResourceID throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> QuizActivity.getResourceID("peugeot", "drawable", context));
	}

}
