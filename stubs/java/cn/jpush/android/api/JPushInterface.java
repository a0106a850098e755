// Stands in for the JPush SDK's JPushInterface: no push service here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** Push settings; alias and tags are answered as set at once. */
public class JPushInterface {
	public static void init(Context context) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		// Answers 0 at once, unlike JPush, which answers later.
		callback.gotResult(0, alias, tags);
	}
}
