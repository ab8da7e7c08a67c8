package com.calvidor.carLogoQuiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {

	/**
	 * Review mode: QuizActivity colours the answers and ignores taps on the options.
	 */
	public static boolean flag = false;
	/**
	 * Set when QuizActivity is to reuse the previous round's order from list.
	 */
	public static boolean flagAgain = false;
	/**
	 * The shuffled row order of the last round. Review and play again hand it back to QuizActivity
	 * through flagAgain.
	 */
	public static List<Integer> list = new ArrayList<Integer>();
	// The answer of each shown question, in capitals, and the choice made on it, or "skip".
	public static List<String> answerList = new ArrayList<String>();
	public static List<String> wrongAnswerList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		RatingBar bar = (RatingBar) findViewById(R.id.ratingBar1);
		TextView textResult = (TextView) findViewById(R.id.textResult);
		Bundle b = getIntent().getExtras();
		int score = b.getInt("score");
		int total = b.getInt("total");
		textResult.setText("Score " + score + " / " + total);
		// The cast comes before the division: 7 of 10 gives 0.7, times 5 stars is 3.5, where
		// integer division would give 0.
		bar.setRating((float) score / total * bar.getNumStars());
	}

	public void reviewAnswers(View view) {
		// Review leaves the score and both lists alone, so the same round's choices can be
		// coloured and the score stays as it was.
		flag = true;
		flagAgain = true;
		startActivity(new Intent(this, QuizActivity.class));
		finish();
	}

	public void playAgain(View view) {
		flag = false;
		flagAgain = true;
		// Reset here, before QuizActivity starts, so the new round counts from zero.
		QuizActivity.score = 0;
		answerList.clear();
		wrongAnswerList.clear();
		startActivity(new Intent(this, QuizActivity.class));
		finish();
	}

}
