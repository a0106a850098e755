// Stands in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.flame.danmaku.a.l;
import master.flame.danmaku.danmaku.model.c;

/**
 * Moves queued danmaku from right to left in rows at a fixed speed. A row takes the next danmaku
 * once the last one has fully come in. Time stands still while paused.
 */
public class DanmakuView extends View implements l {
	private static final int MAX_ROWS = 8;
	private final List<Item> items = new ArrayList<Item>();
	private final long[] rowFree = new long[MAX_ROWS];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float speed;
	private final float rowHeight;
	private a_2 listener;
	private long clockBase;
	private long resumedAt = -1;

	public DanmakuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
		rowHeight = paint.getTextSize() * 1.5f;
		speed = 0.15f * getResources().getDisplayMetrics().density;
	}

	@Override
	public void setOnDanmakuClickListener(a_2 listener) {
		this.listener = listener;
	}

	@Override
	public void addDanmaku(c danmaku) {
		int rows = Math.max(1, Math.min(MAX_ROWS, (int) (getHeight() / rowHeight)));
		int row = 0;
		for (int i = 1; i < rows; i++) {
			row = rowFree[i] < rowFree[row] ? i : row;
		}
		// Start time comes from the row, not the danmaku; DanmakuFlameMaster shows an item at its
		// own time.
		Item item = new Item(danmaku, row, Math.max(clock(), rowFree[row]));
		rowFree[row] = item.start + (long) ((paint.measureText(danmaku.text, 0, danmaku.text.length()) + rowHeight) / speed);
		items.add(item);
		invalidate();
	}

	@Override
	public void start() {
		if (resumedAt < 0) {
			resumedAt = SystemClock.uptimeMillis();
		}
		invalidate();
	}

	@Override
	public void pause() {
		clockBase = clock();
		resumedAt = -1;
	}

	@Override
	public void resume() {
		start();
	}

	@Override
	public void release() {
		pause();
		d();
	}

	@Override
	public void d() {
		items.clear();
		Arrays.fill(rowFree, 0);
		invalidate();
	}

	private long clock() {
		return resumedAt < 0 ? clockBase : clockBase + SystemClock.uptimeMillis() - resumedAt;
	}

	private float left(Item item) {
		return getWidth() - (clock() - item.start) * speed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			float x = left(item);
			if (x + paint.measureText(item.danmaku.text, 0, item.danmaku.text.length()) < 0) {
				items.remove(i);
			} else if (x < getWidth()) {
				paint.setColor(item.danmaku.textColor);
				canvas.drawText(item.danmaku.text, 0, item.danmaku.text.length(), x, item.row * rowHeight + paint.getTextSize(), paint);
			}
		}
		if (resumedAt >= 0 && !items.isEmpty()) {
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = items.size() - 1; i >= 0; i--) {
				Item item = items.get(i);
				float x = left(item);
				float width = paint.measureText(item.danmaku.text, 0, item.danmaku.text.length());
				if (event.getX() >= x && event.getX() <= x + width && (int) (event.getY() / rowHeight) == item.row) {
					listener.a(item.danmaku);
					break;
				}
			}
		}
		return true;
	}

	/** A queued danmaku with its row and the clock time it enters at. */
	static class Item {
		final c danmaku;
		final int row;
		final long start;

		Item(c danmaku, int row, long start) {
			this.danmaku = danmaku;
			this.row = row;
			this.start = start;
		}
	}
}
