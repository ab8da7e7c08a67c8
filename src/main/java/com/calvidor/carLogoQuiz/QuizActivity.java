/*
 * Runs one quiz round of ten picture questions drawn from the stored set, and redraws the same
 * screens with colored answers when ResultActivity.flag is set. onCreate loads every question,
 * picks a shuffled or reused index order and shows the first question. Each Next tap records the
 * chosen option, or "skip", in ResultActivity.wrongAnswerList and adds to the static score on a
 * match. It then either shows the next question or, after ten, starts ResultActivity with the
 * score and total. The index order and the answer lists are shared with ResultActivity through its
 * static fields.
 */
package com.calvidor.carLogoQuiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class QuizActivity extends Activity {
	
	/**
	 * Static, so the score keeps its value across instances of this activity. Nothing in this
	 * class resets it.
	 */
	public static int score=0;
	int qid = 0;
	TextView txtQuestion;
	Button btnOpt1, btnOpt2, btnOpt3, btnOpt4, butNext, butFinish;
	/**
	 * Counts the questions shown so far. setQuestionView reads numbers at this index and then
	 * increments it, so while a question is on screen count is one past that question's position.
	 */
	int count = 0;
	int counter = 0, silver;
	Question currentQ;
	ArrayList<Integer> numbers;
	List<Question> quesList;
	/**
	 * Questions per round, so only the first ten of the 33 shuffled indices are used.
	 */
	int size = 10;
	ImageView img;
	Resources res;
	/**
	 * Set once an option is tapped for the current question. Next uses it to tell a choice from a
	 * skip, then clears it.
	 */
	boolean skipQues;
	MediaPlayer player = new MediaPlayer();
	/**
	 * Holds every option tapped on the current question, in order. Only the last one counts, and
	 * Next empties the list.
	 */
	List<String> wrongList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		DbHelper db = new DbHelper(this);
		quesList = db.getAllQuestions();
		if (!ResultActivity.flagAgain) {
			numbers = new ArrayList<Integer>();
			// Indices 0 to 32 address quesList positions, so this bound must match the 33 rows
			// seeded by DbHelper.
			for (int i = 0; i < 33; i++) {
				numbers.add(i);
			}
			Collections.shuffle(numbers);
		}
		else{
			// Reuses the order saved by the Next handler, so a repeated round shows the same
			// questions in the same order.
			numbers=(ArrayList<Integer>) ResultActivity.list;
		}
		// This needs at least one loaded question. setQuestionView overwrites the value with the
		// shuffled pick.
		currentQ = quesList.get(qid);
		txtQuestion = (TextView) findViewById(R.id.textView1);
		btnOpt1 = (Button) findViewById(R.id.button1);
		btnOpt2 = (Button) findViewById(R.id.button2);
		btnOpt3 = (Button) findViewById(R.id.button3);
		btnOpt4 = (Button) findViewById(R.id.button4);
		butNext = (Button) findViewById(R.id.button5);
		res = getResources();
		silver = res.getColor(R.color.silver);
		setColor();
		
		img = (ImageView) findViewById(R.id.imageView1);
		
		// This must come after the view lookups above, because it writes to those views.
		setQuestionView();
		addListenerOnButton();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_quiz, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Frees the player's native resources before the activity is torn down.
		player.release();
		super.onDestroy();
	}

	@SuppressLint("DefaultLocale")
	private void setQuestionView() {
		// Maps the round position to a stored question. For example, with numbers starting [7, 2,
		// ...], the first call shows quesList entry 7 and leaves count at 1.
		qid = numbers.get(count);
		currentQ = quesList.get(qid);
		txtQuestion.setText("Quesetion " + (count + 1) + ". " + currentQ.getQUESTION());
		
		// getResourceID throws IllegalArgumentException if the image name matches no drawable.
		img.setImageDrawable(getResources().getDrawable(getResourceID(currentQ.getIMG(),"drawable", getApplicationContext())));
		
		btnOpt1.setText("A. " + currentQ.getOPTA().toUpperCase());
		btnOpt2.setText("B. " + currentQ.getOPTB().toUpperCase());
		btnOpt3.setText("C. " + currentQ.getOPTC().toUpperCase());
		btnOpt4.setText("D. " + currentQ.getOPTD().toUpperCase());
		
		// Appended on every call in both modes. It is uppercased to match the uppercased option
		// labels.
		ResultActivity.answerList.add(currentQ.getANSWER().toUpperCase());
		
		// Drops the three-character label prefix, so "A. XYZ" becomes "XYZ" for comparison with
		// the stored answers.
		String buttonOpt1 = btnOpt1.getText().toString().substring(3);
		String buttonOpt2 = btnOpt2.getText().toString().substring(3);
		String buttonOpt3 = btnOpt3.getText().toString().substring(3);
		String buttonOpt4 = btnOpt4.getText().toString().substring(3);

		if (ResultActivity.flag) {
			if(buttonOpt1.equals(ResultActivity.answerList.get(count))){
				btnOpt1.setBackgroundResource(R.drawable.btn_green);
			}
			if(buttonOpt2.equals(ResultActivity.answerList.get(count))){
				btnOpt2.setBackgroundResource(R.drawable.btn_green);
		    }
			if(buttonOpt3.equals(ResultActivity.answerList.get(count))){
				btnOpt3.setBackgroundResource(R.drawable.btn_green);
		    }
			
			if(buttonOpt4.equals(ResultActivity.answerList.get(count))){
				btnOpt4.setBackgroundResource(R.drawable.btn_green);
		    }
			
			// The recorded choice turns red only when it differs from the answer at this position.
			// A "skip" entry matches no option label, so nothing turns red for it.
			if (!ResultActivity.answerList.get(count).equals(ResultActivity.wrongAnswerList.get(count))) {
				if(buttonOpt1.equals(ResultActivity.wrongAnswerList.get(count))){
					btnOpt1.setBackgroundResource(R.drawable.btn_red);
			    }
				if(buttonOpt2.equals(ResultActivity.wrongAnswerList.get(count))){
				    btnOpt2.setBackgroundResource(R.drawable.btn_red);
				}
				if(buttonOpt3.equals(ResultActivity.wrongAnswerList.get(count))){
					btnOpt3.setBackgroundResource(R.drawable.btn_red);
			    }
				
				if(buttonOpt4.equals(ResultActivity.wrongAnswerList.get(count))){
					btnOpt4.setBackgroundResource(R.drawable.btn_red);
			    }
		    }
		}
		count++;
		// Relabels Next on the last question, since the following tap ends the round.
		if (count == size){
			butNext.setText("Finish !");	
		}
	}

	protected static final int getResourceID(final String resName,
			final String resType, final Context ctx) {
		final int ResourceID = ctx.getResources().getIdentifier(resName,
				resType, ctx.getApplicationInfo().packageName);
		// getIdentifier returns 0 when no resource of that name and type exists in the app
		// package. That case becomes an exception instead of passing a 0 id to getDrawable.
		if (ResourceID == 0) {
			throw new IllegalArgumentException(
					"No resource string found with name " + resName);
		} else {
			return ResourceID;
		}
	}

	public void addListenerOnButton() {

		
		btnOpt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// While ResultActivity.flag is set, taps change nothing. Otherwise the tapped
				// button turns green, the others go back to blue, and its label without the prefix
				// is recorded.
				if (!ResultActivity.flag) {
					btnOpt1.setBackgroundResource(R.drawable.btn_green);
					btnOpt2.setBackgroundResource(R.drawable.btn_blue);
					btnOpt3.setBackgroundResource(R.drawable.btn_blue);
					btnOpt4.setBackgroundResource(R.drawable.btn_blue);
					wrongList.add(btnOpt1.getText().toString().substring(3));
					skipQues=true;
				}
			}
		});

		btnOpt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!ResultActivity.flag) {
					btnOpt1.setBackgroundResource(R.drawable.btn_blue);
					btnOpt2.setBackgroundResource(R.drawable.btn_green);
					btnOpt3.setBackgroundResource(R.drawable.btn_blue);
					btnOpt4.setBackgroundResource(R.drawable.btn_blue);
					wrongList.add(btnOpt2.getText().toString().substring(3));
					skipQues=true;
				}
			}
		});

		btnOpt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!ResultActivity.flag) {
					btnOpt1.setBackgroundResource(R.drawable.btn_blue);
					btnOpt2.setBackgroundResource(R.drawable.btn_blue);
					btnOpt3.setBackgroundResource(R.drawable.btn_green);
					btnOpt4.setBackgroundResource(R.drawable.btn_blue);
					wrongList.add(btnOpt3.getText().toString().substring(3));
					skipQues=true;
				}
			}
		});

		btnOpt4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!ResultActivity.flag) {
					btnOpt1.setBackgroundResource(R.drawable.btn_blue);
					btnOpt2.setBackgroundResource(R.drawable.btn_blue);
					btnOpt3.setBackgroundResource(R.drawable.btn_blue);
					btnOpt4.setBackgroundResource(R.drawable.btn_green);
					wrongList.add(btnOpt4.getText().toString().substring(3));
					skipQues=true;
				}
			}
		});

		butNext.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					setColor();
					// The tapped option is recorded even when it is correct, so wrongAnswerList
					// holds exactly one entry per question position.
					if (!wrongList.isEmpty() && !ResultActivity.flag&& skipQues) {
						ResultActivity.wrongAnswerList.add(wrongList
								.get(wrongList.size() - 1));
					}
					if(!ResultActivity.flag && !skipQues){
						ResultActivity.wrongAnswerList.add("skip");
					}

					// Both sides are lowercased before comparing, so letter case in the stored
					// answer does not affect scoring.
					if (!wrongList.isEmpty()) {
						if (currentQ
								.getANSWER()
								.toLowerCase()
								.equals(wrongList.get(wrongList.size() - 1).toLowerCase())) {
							score++;
						}
					}
					wrongList.clear();
					skipQues=false;
					// count reaches size after the tenth setQuestionView. The tap on the Finish
					// label therefore starts ResultActivity with the score and with size as the
					// total, and finish removes this screen.
					if (count < size) {
						setQuestionView();
						ResultActivity.list=numbers;
					} else {
						ResultActivity.list=numbers;
						Intent intent = new Intent(QuizActivity.this,
								ResultActivity.class);
						Bundle b = new Bundle();
						b.putInt("score", score); // Your score
						b.putInt("total", size); // Your total
						intent.putExtras(b);
						startActivity(intent);
						finish();
					}
				}
			});
		}
	
	public void setColor(){
		btnOpt1.setBackgroundResource(R.drawable.btn_blue);
		btnOpt2.setBackgroundResource(R.drawable.btn_blue);
		btnOpt3.setBackgroundResource(R.drawable.btn_blue);
		btnOpt4.setBackgroundResource(R.drawable.btn_blue);
		
	}

}
