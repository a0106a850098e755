// Stands in for the JPush SDK's TagAliasCallback.
package cn.jpush.android.api;

import java.util.Set;

/** Answer to setting the push alias and tags; code 0 means set. */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
