package com.quicksdk.apiadapter.game4197;

/**
 * 登录后渠道给出的实名信息：是否成年、年龄，游戏经 QuickSDK 查询
 */
public class ExtendAdapter {

	private boolean adultChannel;
	private int ageChannel;

	public void setAdultChannel(boolean adult) {
		this.adultChannel = adult;
	}

	public void setAgeChannel(int age) {
		this.ageChannel = age;
	}

	public boolean isAdultChannel() {
		return adultChannel;
	}

	public int getAgeChannel() {
		return ageChannel;
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}
}
