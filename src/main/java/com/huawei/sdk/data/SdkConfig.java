/*
 * Plain configuration holder for app identity, channel, user and device IDs, version, four feature
 * flags that default to false, and an extras map. Unlike the parameter map in DeviceInfo, nothing
 * here is synchronized.
 */
package com.huawei.sdk.data;

import java.util.HashMap;

public class SdkConfig {

	private String appId;
	private String channel;
	private boolean crashEnabled;
	private boolean logEnabled;
	private boolean networkEnabled;
	private boolean anrEnabled;

	private String userId = "";        // 用户账号

	private String deviceId = "";

	private String version = "";        // 应用版本号

	/**
	 * The map starts empty and is only merged into, never reassigned.
	 */
	private HashMap<Object, String> extras = new HashMap<Object, String>();

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Merges entries into the held map, and the argument's values replace existing ones on equal
	 * keys. A null argument is skipped.
	 */
	public void addExtras(HashMap<Object, String> extras) {
		if (this.extras != null && extras != null) {
			this.extras.putAll(extras);
		}
	}

	public String getAppId() {
		return appId;
	}

	public String getChannel() {
		return channel;
	}

	public String getUserId() {
		return userId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Returns a new HashMap holding the current entries, so callers can change it without
	 * affecting this config. The keys and values themselves are shared, not copied.
	 */
	public HashMap<Object, String> copyExtras() {
		HashMap<Object, String> extras = new HashMap<Object, String>();
		extras.putAll(this.extras);

		return extras;
	}

	public void setCrashEnabled(boolean crashEnabled) {
		this.crashEnabled = crashEnabled;
	}

	public boolean isCrashEnabled() {
		return crashEnabled;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	public void setNetworkEnabled(boolean networkEnabled) {
		this.networkEnabled = networkEnabled;
	}

	public boolean isNetworkEnabled() {
		return networkEnabled;
	}

	public void setAnrEnabled(boolean anrEnabled) {
		this.anrEnabled = anrEnabled;
	}

	public boolean isAnrEnabled() {
		return anrEnabled;
	}
}
