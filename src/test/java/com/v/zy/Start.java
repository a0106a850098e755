package com.v.zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.mobile.activity.VZyJumpActivity;
import com.app.mobile.activity.VZyMainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start (run it with -Dtest=Start): starts the stand-in server on 18080, launches the splash
 * under Robolectric, goes on to the main screen and prints the texts of its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Uses the fixed port 18080, unlike the tests, which take a free one.
		StubServer server = StubServer.start(18080);
		try {
			VZyMainActivity main = toMain(Robolectric.setupActivity(VZyJumpActivity.class));
			// The probe never gives a value, so this simply runs all 20 steps: 1 s of looper time
			// plus 400 ms of real sleep.
			waitFor(() -> null, 20);
			for (String text : visibleTexts(main.getWindow().getDecorView())) {
				System.out.println(text);
			}
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until the splash opens the next screen, and opens it. */
	static VZyMainActivity toMain(Activity splash) {
		// Allows up to 200 steps, 10 s of looper time; if no screen is started, next is null.
		Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity(), 200);
		return Robolectric.buildActivity(VZyMainActivity.class, next).setup().get();
	}

	/** Lets the main looper and the requests run, 50 ms a step, until probe gives a value. */
	static <T> T waitFor(Supplier<T> probe, int steps) {
		for (int i = 0; i < steps; i++) {
			// idleFor moves the looper clock 50 ms so delayed tasks fire, and the real sleep lets
			// request threads answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			T value = probe.get();
			if (value != null) {
				return value;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag set and goes on looping.
				Thread.currentThread().interrupt();
			}
		}
		// Returns null once all steps pass without a value.
		return null;
	}

	/** The texts of the views on screen, in layout order. */
	static List<String> visibleTexts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Hidden views and views with no area on screen are skipped, together with their children.
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
