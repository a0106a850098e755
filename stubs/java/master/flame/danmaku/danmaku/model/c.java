// Stands in for DanmakuFlameMaster's danmaku item, under the shrunk name the app uses (master.flame.danmaku.danmaku.model.c).
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

/** One danmaku: its text, colour and the object it was made from. */
public class c {
	public CharSequence text;
	public int textColor = Color.WHITE;
	private final Object tag;

	public c(CharSequence text, Object tag) {
		this.text = text;
		this.tag = tag;
	}

	/** The object this danmaku was made from. */
	public Object c() {
		return tag;
	}
}
