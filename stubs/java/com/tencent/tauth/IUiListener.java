// Stands in for the QQ open SDK's IUiListener.
package com.tencent.tauth;

/** Answer to a QQ sign-in. */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
