/*
 * Mutable holder for device and app details plus a map of extra string parameters, filled through
 * setters and read through getters. Only the parameter map is guarded, by a lock object shared
 * across all instances. reset returns a subset of the scalar fields to empty or false, and
 * clearParams empties the map separately.
 */
package com.huawei.sdk.data;

import java.util.HashMap;

public class DeviceInfo {

	private String appVersion = "";
	private String sdkVersion;
	private long timestamp = 0;
	private boolean wifi;
	private String brand;
	private String model;
	private boolean emulator;
	private String osName;
	private String osVersion = "";
	private boolean charging;
	private boolean rooted;
	private String language;
	private String country;
	private String cpuAbi;
	private String serial;
	private String buildId;
	private String deviceName;
	private String resolution;
	private String imsi;
	private String networkType;
	private boolean enabled = true;
	private String sessionId;
	private String eventName = "";
	/**
	 * The map starts empty and is not reassigned anywhere in this class, so the null check on
	 * this.params in putAllParams always passes and only the argument check matters.
	 */
	private HashMap<Object, String> params = new HashMap<Object, String>();

	/**
	 * The lock is static, so one monitor serializes map access across every DeviceInfo instance,
	 * not just within one.
	 */
	private static Object lock = new Object();

	public String getAppVersion() {
		return appVersion;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * Stores value under key and replaces any earlier value for the same key. HashMap also accepts
	 * a null key or value here.
	 */
	public void putParam(String key, String extra, String value) {

		synchronized (lock) {
			params.put(key, value);
		}
	}

	/**
	 * Copies every entry of the given map into this one, and the argument's values win on key
	 * clashes. A null argument is ignored.
	 */
	public void putAllParams(HashMap<Object, String> params) {

		synchronized (lock) {
			if (this.params != null && params != null) {
				this.params.putAll(params);
			}
		}
	}

	public void setWifi(boolean wifi) {
		this.wifi = wifi;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCharging(boolean charging) {
		this.charging = charging;
	}

	public boolean isWifi() {
		return wifi;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setEmulator(boolean emulator) {
		this.emulator = emulator;
	}

	public boolean isEmulator() {
		return emulator;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public void setRooted(boolean rooted) {
		this.rooted = rooted;
	}

	public boolean isCharging() {
		return charging;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isRooted() {
		return rooted;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEventName() {
		return eventName;
	}

	public void setCpuAbi(String cpuAbi) {
		this.cpuAbi = cpuAbi;
	}

	public String getBrand() {
		return brand;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}

	public String getModel() {
		return model;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getOsName() {
		return osName;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getLanguage() {
		return language;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getCountry() {
		return country;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * Returns the held map instance rather than a copy, so later putParam or clearParams calls
	 * show through it. The lock covers only the read of the reference.
	 */
	public HashMap<Object, String> getParams() {

		HashMap<Object, String> params;
		synchronized (lock) {
			params = this.params;
		}

		return params;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getImsi() {
		return imsi;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getResolution() {
		return resolution;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getSerial() {
		return serial;
	}

	public String getCpuAbi() {
		return cpuAbi;
	}

	public String getBuildId() {
		return buildId;
	}

	public String getNetworkType() {
		return networkType;
	}

	/**
	 * Sets the strings listed here to empty, the flags to false and timestamp to 0. Brand, model,
	 * osName, language, country, serial, networkType, sessionId, enabled and params keep their
	 * values.
	 */
	public synchronized void reset() {
		cpuAbi = "";
		buildId = "";
		sdkVersion = "";
		osVersion = "";
		eventName = "";
		deviceName = "";
		wifi = false;
		rooted = false;
		charging = false;
		emulator = false;
		appVersion = "";
		resolution = "";
		timestamp = 0;
		imsi = "";
	}

	/**
	 * Empties the map in place under the shared lock, so a map obtained earlier from getParams is
	 * emptied as well.
	 */
	public void clearParams() {
		synchronized (lock) {
			params.clear();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}
}
