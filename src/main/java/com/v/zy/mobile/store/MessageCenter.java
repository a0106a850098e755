package com.v.zy.mobile.store;

import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyNotifierMessage;

import java.util.ArrayList;
import java.util.List;

import org.vwork.model.serialize.json.VJSONSerializeFactory;

/**
 * The messages of this run (from sign-in and from the app itself) and how many are unread.
 */
public class MessageCenter {
	private final List<VZyMessage> messages = new ArrayList<VZyMessage>();
	private int unreadCount;

	public List<VZyMessage> getMessages() {
		return messages;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void addMessage(VZyMessage message) {
		messages.add(message);
		// Every added message counts as unread, including the ones from sign-in.
		unreadCount++;
	}

	/** A local notice becomes a message with the same fields. */
	public void addMessage(VZyNotifierMessage message) {
		// Converted by a JSON round trip, so only fields with matching names carry over.
		VJSONSerializeFactory json = VJSONSerializeFactory.getInstance();
		addMessage(json.deserialize(json.serialize(message), new VZyMessage()));
	}

	/**
	 * The messages stay; only the count resets.
	 */
	public void clearUnreadCount() {
		unreadCount = 0;
	}

	public void clearMessages() {
		messages.clear();
		unreadCount = 0;
	}
}
