package com.v.zy.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

/**
 * This device as the server knows it: the client id made on first start, the id the server gave,
 * the hardware ids for the statistics, and the one-shot flags and report dates, all kept in
 * SharedPreferences.
 */
public class ClientInfo {
	private static ClientInfo instance;
	private final Context context;
	private final SharedPreferences prefs;

	private ClientInfo(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("client", Context.MODE_PRIVATE);
		if (!prefs.contains("clientId")) {
			// Made once and kept; it changes only if the app's data is cleared.
			prefs.edit().putString("clientId", UUID.randomUUID().toString()).commit();
		}
	}

	public static void init(Context context) {
		// Must run before getInstance, which otherwise returns null. Calling it again replaces the
		// instance.
		instance = new ClientInfo(context);
	}

	public static ClientInfo getInstance() {
		return instance;
	}

	public String getClientId() {
		return prefs.getString("clientId", null);
	}

	public long getDeviceId() {
		// -1 until the server's id is saved with setDeviceId.
		return prefs.getLong("deviceId", -1);
	}

	public void setDeviceId(long id) {
		prefs.edit().putLong("deviceId", id).commit();
	}

	/** Empty when the system does not give it to the app. */
	public String getImei() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getMac() {
		StringBuilder text = new StringBuilder();
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			// The text is empty when there is no wlan0 or it has no hardware address.
			for (byte b : wlan == null || wlan.getHardwareAddress() == null ? new byte[0] : wlan.getHardwareAddress()) {
				// Bytes are joined as two lowercase hex digits separated by colons, like "0a:1b".
				text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
			}
		} catch (SocketException e) {
			return "";
		}
		return text.toString();
	}

	public String getDayTime() {
		// null until the first setDayTime.
		return prefs.getString("dayTime", null);
	}

	public void setDayTime(String date) {
		prefs.edit().putString("dayTime", date).commit();
	}

	public String getDeviceReportTime() {
		return prefs.getString("deviceReportTime", null);
	}

	public void setDeviceReportTime(String date) {
		prefs.edit().putString("deviceReportTime", date).commit();
	}

	public boolean isNewUserUploaded() {
		return prefs.getBoolean("newUserUploaded", false);
	}

	public void setNewUserUploaded(boolean done) {
		prefs.edit().putBoolean("newUserUploaded", done).commit();
	}

	public boolean isDownloadTipShown() {
		return prefs.getBoolean("downloadTipShown", false);
	}

	public void setDownloadTipShown(boolean shown) {
		prefs.edit().putBoolean("downloadTipShown", shown).commit();
	}

	public boolean isShopTipShown() {
		return prefs.getBoolean("shopTipShown", false);
	}

	public void setShopTipShown(boolean shown) {
		prefs.edit().putBoolean("shopTipShown", shown).commit();
	}

	public void setGlobalTipShown(boolean shown) {
		prefs.edit().putBoolean("globalTipShown", shown).commit();
	}

	public boolean isNewJobFinished() {
		return prefs.getBoolean("newJobFinished", false);
	}
}
