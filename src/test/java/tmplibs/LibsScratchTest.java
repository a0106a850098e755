package tmplibs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;

import master.flame.danmaku.danmaku.model.c;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.senab.photoview.PhotoViewAttacher;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibsScratchTest {
	@Test
	public void all() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		TextView content = new TextView(a);
		content.setText("content");
		a.setContentView(content);
		SlidingMenu m = new SlidingMenu(a);
		m.setMode(0);
		m.setTouchModeAbove(2);
		m.setFadeDegree(0.35f);
		m.attachToActivity(a, 1);
		m.setMenu(android.R.layout.simple_list_item_1);
		m.setSecondaryMenu(android.R.layout.simple_list_item_2);
		m.getMenu().setVisibility(0);
		assertNotNull(m.findViewById(android.R.id.text1));
		m.showMenu();
		m.toggle(true);
		m.showContent();
		assertSame(m, ((FrameLayout) a.findViewById(android.R.id.content)).getChildAt(0));

		PullToRefreshListView ptr = new PullToRefreshListView(a);
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		ptr.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, Arrays.asList("x", "y")));
		ptr.onRefreshComplete();
		a.setContentView(ptr);

		SwipeListView s = new SwipeListView(a, null);
		s.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, Arrays.asList("x", "y", "z")));
		final int[] opened = {-1};
		s.setSwipeListViewListener(new BaseSwipeListViewListener() {
			@Override
			public void a(int p, boolean r) { opened[0] = p; }
		});
		s.setOffsetLeft(100);
		assertFalse(s.getTouchListener().g());
		s.getTouchListener().a(true);
		assertTrue(s.getTouchListener().g());
		s.getTouchListener().a(new ArrayList<Integer>(Arrays.asList(0, 1, 2)));
		assertFalse(s.getTouchListener().g());
		a.setContentView(s);
		s.layout(0, 0, 480, 800);
		s.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		s.layout(0, 0, 480, 800);
		long t = SystemClock.uptimeMillis();
		s.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
		s.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 12, 0));
		assertEquals(0, opened[0]);
		assertTrue(s.getTouchListener().g());

		MultiColumnListView mc = new MultiColumnListView(a, null);
		mc.c(new TextView(a));
		ArrayAdapter<String> ad = new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, new ArrayList<String>(Arrays.asList("a", "b", "c")));
		mc.setAdapter(ad);
		final int[] clicked = {-1};
		mc.setOnItemClickListener(new PLA_AdapterView.c() {
			@Override
			public void a(PLA_AdapterView<?> p, View v, int pos, long id) { clicked[0] = pos; }
		});
		mc.setOnLoadMoreListener(new MultiColumnListView.c() { public void a() {} });
		mc.a();
		ad.add("d");
		ViewGroupFinder.firstLeaf(mc, 1).performClick();

		GridPasswordView g = new GridPasswordView(a, null);
		g.setText("123");
		g.setPasswordVisibility(true);
		assertEquals("123", g.getPassWord());

		DanmakuView d = new DanmakuView(a, null);
		d.start();
		d.addDanmaku(new c("hello", "tag"));
		d.pause(); d.resume(); d.d(); d.release();
		assertEquals("tag", new c("x", "tag").c());

		new BitmapUtils(a).getBitmapFileFromDiskCache("http://127.0.0.1:1/x.png");
		android.widget.ImageView iv = new android.widget.ImageView(a);
		new PhotoViewAttacher(iv).cleanup();
		System.out.println("clicked=" + clicked[0]);
	}

	static class ViewGroupFinder {
		static View firstLeaf(View v, int dummy) {
			while (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0) {
				android.view.ViewGroup g = (android.view.ViewGroup) v;
				v = g.getChildAt(g.getChildCount() - 1);
			}
			return v;
		}
	}
}
