/*
 * Plays whole rounds through QuizActivity and checks what ResultActivity does with them. It checks
 * the score line and star rating, that review replays the same question order with coloured
 * answers and keeps the score, and that play again resets the score and records but keeps the
 * order. It reuses QuizActivityTest's helpers and reset, and follows screens by starting the
 * intent each finishing activity launched.
 */
package com.calvidor.carLogoQuiz;

import static com.calvidor.carLogoQuiz.QuizActivityTest.OPTIONS;
import static com.calvidor.carLogoQuiz.QuizActivityTest.choose;
import static com.calvidor.carLogoQuiz.QuizActivityTest.colours;
import static com.calvidor.carLogoQuiz.QuizActivityTest.tap;
import static com.calvidor.carLogoQuiz.QuizActivityTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	@Before
	public void reset() {
		QuizActivityTest.resetRound();
	}

	/**
	 * Requires the screen to be finishing, then starts whatever it launched, with that intent's
	 * extras.
	 */
	private static Activity next(Activity activity) throws Exception {
		assertTrue(activity.isFinishing());
		return Phone.start(shadowOf(activity).getNextStartedActivity());
	}

	/** Plays a round from the start, right on the first questions and wrong on the rest. */
	private static ResultActivity playRound(int right) throws Exception {
		QuizActivity quiz = QuizActivityTest.start();
		for (int i = 0; i < 10; i++) {
			// Chooses the right option on the first right questions and a wrong one after that.
			// butNext is clicked directly because its text changes to "Finish !" on the tenth
			// question.
			choose(quiz, i < right);
			quiz.butNext.performClick();
		}
		return (ResultActivity) next(quiz);
	}

	/** The colours that review gives: green on the answer, red on a wrong choice. */
	private static List<String> reviewed(QuizActivity quiz) {
		// count is 1-based, so the current question's records are at count - 1 in answerList and
		// wrongAnswerList.
		int i = quiz.count - 1;
		List<String> expected = new ArrayList<String>();
		for (int id : OPTIONS) {
			String option = text(quiz, id).substring(3);
			// The answer is tested first, so a right choice shows only green, and any option that
			// is neither the answer nor the choice stays blue.
			expected.add(option.equals(ResultActivity.answerList.get(i)) ? "btn_green"
					: option.equals(ResultActivity.wrongAnswerList.get(i)) ? "btn_red" : "btn_blue");
		}
		return expected;
	}

	@Test
	public void finishShowsTheScoreOutOfTheTotalAndStars() throws Exception {
		ResultActivity result = playRound(7);
		assertEquals("Score 7 / 10", text(result, R.id.textResult));
		// ResultActivity sets the rating to score / total * numStars, so 7 / 10 giving 3.5 means
		// the bar has five stars.
		assertEquals(3.5f, ((RatingBar) result.findViewById(R.id.ratingBar1)).getRating(), 0.01f);
	}

	@Test
	public void reviewColoursTheSameRoundIgnoresTapsAndKeepsTheScore() throws Exception {
		ResultActivity result = playRound(1);
		List<Integer> order = new ArrayList<Integer>(ResultActivity.list);
		tap(result, "Review");
		QuizActivity quiz = (QuizActivity) next(result);
		// Review must replay the saved order of the round just played.
		assertEquals(order, quiz.numbers);
		assertEquals(reviewed(quiz), colours(quiz));
		// The first question was answered right, so it shows no red; the second was answered
		// wrong, so it shows exactly one red.
		assertFalse(colours(quiz).contains("btn_red"));
		tap(quiz, "Next");
		assertEquals(1, Collections.frequency(colours(quiz), "btn_red"));
		// Tapping an option in review leaves the colours unchanged.
		tap(quiz, "A.");
		assertEquals(reviewed(quiz), colours(quiz));
		while (quiz.count < 10) {
			tap(quiz, "Next");
			assertEquals(reviewed(quiz), colours(quiz));
		}
		tap(quiz, "Finish");
		// Going through review leaves score at 1, and the next result screen shows the same score.
		assertEquals(1, QuizActivity.score);
		assertEquals("Score 1 / 10", text(next(quiz), R.id.textResult));
	}

	@Test
	public void playAgainStartsTheSameQuestionsFromZero() throws Exception {
		ResultActivity result = playRound(3);
		List<Integer> order = new ArrayList<Integer>(ResultActivity.list);
		tap(result, "Play");
		// playAgain resets the score and records before the new quiz starts.
		assertEquals(0, QuizActivity.score);
		assertTrue(ResultActivity.answerList.isEmpty() && ResultActivity.wrongAnswerList.isEmpty());
		QuizActivity quiz = (QuizActivity) next(result);
		assertEquals(order, quiz.numbers);
		assertEquals(asList("btn_blue", "btn_blue", "btn_blue", "btn_blue"), colours(quiz));
		choose(quiz, true);
		tap(quiz, "Next");
		assertEquals(1, QuizActivity.score);
		// A single entry after one Next shows that the lists started empty for this round.
		assertEquals(1, ResultActivity.wrongAnswerList.size());
	}

}
