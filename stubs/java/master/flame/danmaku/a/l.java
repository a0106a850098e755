// Stands in for DanmakuFlameMaster's danmaku view interface, under the shrunk name the app uses (master.flame.danmaku.a.l).
package master.flame.danmaku.a;

import master.flame.danmaku.danmaku.model.c;

/** A view that floats danmaku (short comments) across itself and reports taps on them. */
public interface l {
	void setOnDanmakuClickListener(a_2 listener);

	/** Queues a danmaku; it crosses the view once. */
	void addDanmaku(c danmaku);

	void start();

	void pause();

	void resume();

	/** Stops and drops every danmaku. */
	void release();

	/** Removes every danmaku from the view. */
	void d();

	/** Told of a tap on a danmaku. */
	interface a_2 {
		void a(c danmaku);

		void a(master.flame.danmaku.danmaku.model.l danmakus);
	}
}
