package com.v.zy.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.v.zy.R;
import com.v.zy.mobile.listener.FunctionChoiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vwork.mobile.ui.AVActivity;

/**
 * A choice dialog opened from a screen shows the screen's labels, hands the pick to the screen and
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VZyFunctionChoiceDialogTest {
	public static class Screen extends AVActivity implements FunctionChoiceListener {
		int chosen = -1;

		@Override
		public String getChoiceText(int index, int type) {
			// Index 0 gets the first label and every other index the second; type is ignored.
			return index == 0 ? "拍照" : "从相册选取";
		}

		@Override
		public void onChoice(int which) {
			chosen = which;
		}
	}

	@Test
	public void thePickReachesTheScreenAndTheDialogCloses() {
		Screen screen = Robolectric.setupActivity(Screen.class);
		VZyFunctionChoiceDialog dialog = new VZyFunctionChoiceDialog(null, screen);
		screen.openDialog(dialog);
		// The dialog is a fragment, and idling runs its add so its view exists.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) dialog.getView().findViewById(R.id.list_function);
		assertEquals("从相册选取", list.getAdapter().getItem(1));
		// Position 1 and id 1 stand for a tap on the second row.
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, screen.chosen);
		// The screen must no longer be busy once the dialog has closed.
		assertFalse(screen.isBusy());
		assertFalse(dialog.isAdded());
	}
}
