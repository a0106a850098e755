package com.v.zy.mobile.listener;

/**
 * Callback of the choice dialogs: the label of each option (by index and list type), the option
 * picked, and closing without a pick. Implementers override one link of each chain.
 */
public interface FunctionChoiceListener {
	/**
	 * Each default forwards to the next name, ending in getListItem, which returns null. Override
	 * one link, since an override stops the forwarding below it.
	 */
	default String getChoiceText(int index, int type) {
		return lookupLabel(index, type);
	}

	default String lookupLabel(int index, int type) {
		return getItemName(index, type);
	}

	default String getItemName(int index, int type) {
		return onPhotoPathRequest(index, type);
	}

	default String onPhotoPathRequest(int index, int type) {
		return getImagePath(index, type);
	}

	default String getImagePath(int index, int type) {
		return getShareTitle(index, type);
	}

	default String getShareTitle(int index, int type) {
		return getListItem(index, type);
	}

	default String getListItem(int index, int type) {
		return null;
	}

	/**
	 * Forwards down to launchImageSource, which does nothing, so a pick has no effect until some
	 * link is overridden.
	 */
	default void onChoice(int which) {
		startPhotoCapture(which);
	}

	default void startPhotoCapture(int which) {
		onPhotoSourceSelected(which);
	}

	default void onPhotoSourceSelected(int which) {
		takePhoto(which);
	}

	default void takePhoto(int which) {
		onPhotoSourceChosen(which);
	}

	default void onPhotoSourceChosen(int which) {
		onShareItemClick(which);
	}

	default void onShareItemClick(int which) {
		launchImageSource(which);
	}

	default void launchImageSource(int which) {
	}

	default void onSharePopupCancel() {
	}
}
