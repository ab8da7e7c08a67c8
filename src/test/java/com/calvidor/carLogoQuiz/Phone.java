/*
 * Console stand-in for the phone, not a test: under Robolectric it starts the activity that the
 * package's launch intent names, prints each screen, and taps the shown, enabled view whose text
 * begins with each line read from standard input. Run it with `mvn -q test-compile exec:java`.
 */
package com.calvidor.carLogoQuiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class Phone {

	/**
	 * Runs the run test through JUnit so the Robolectric runner sets up the Android environment.
	 * It exits 0 on success, or prints the first failure's trace and exits 1.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Phone.class);
		if (!result.wasSuccessful()) {
			System.err.println(result.getFailures().get(0).getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Deque<Activity> shown = new ArrayDeque<Activity>();
		// The deque is a stack of live screens, and taps always go to the one on top.
		shown.push(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
		print(shown.peek());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// The loop stops at the end of input or once every screen has finished and been popped.
		while (!shown.isEmpty() && (line = in.readLine()) != null) {
			Activity activity = shown.peek();
			// Matching ignores case and uses the trimmed line, so typing "b." taps the button that
			// reads "B. VOLVO".
			View view = find(activity.findViewById(android.R.id.content), line.trim());
			if (view == null) {
				System.out.println("(no shown view begins with \"" + line.trim() + "\")");
				continue;
			}
			System.out.println("> tap " + ((TextView) view).getText());
			view.performClick();
			// Runs the work posted to the main looper so the click's effects settle before the
			// finishing state and the next intent are read.
			shadowOf(Looper.getMainLooper()).idle();
			// The next intent is read from the tapped activity before popping. A screen that
			// finishes and starts another is popped first and then replaced by the new one.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (activity.isFinishing()) {
				shown.pop();
			}
			if (next != null) {
				shown.push(start(next));
			}
			if (!shown.isEmpty()) {
				print(shown.peek());
			}
		}
	}

	/**
	 * Builds the activity that the intent's component names, drives it through setup's full
	 * lifecycle, and hands it the intent so that getIntent and its extras reach it.
	 */
	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The first shown, enabled text or button, in layout order, whose text begins with prefix. */
	static View find(View view, String prefix) {
		// A hidden or disabled view cuts off its whole subtree from the search.
		if (!view.isShown() || !view.isEnabled()) {
			return null;
		}
		// Button extends TextView, so buttons also match by their text here.
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			return text.toLowerCase().startsWith(prefix.toLowerCase()) ? view : null;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), prefix);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void print(Activity activity) {
		System.out.println("=== " + activity.getTitle() + " ===");
		print(activity.findViewById(android.R.id.content));
		// A fresh menu is filled by the activity's own onCreateOptionsMenu so that its item titles
		// can be printed.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("menu: " + menu.getItem(i).getTitle());
		}
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		// Button is tested before TextView because it is a subclass. Its background's resource
		// name shows its colour state.
		if (view instanceof Button) {
			Button button = (Button) view;
			System.out.println("[" + button.getText() + "] " + name(button.getBackground()));
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ImageView) {
			System.out.println("image: " + name(((ImageView) view).getDrawable()));
		} else if (view instanceof RatingBar) {
			RatingBar bar = (RatingBar) view;
			System.out.println("rating: " + bar.getRating() + " of " + bar.getNumStars() + " stars");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}

	/** The resource name of a drawable, as the app loaded it. */
	static String name(Drawable drawable) {
		// A null drawable, or one without a positive source resource id, prints as "-".
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) : "-";
	}

}
