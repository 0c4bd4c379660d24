/*
 * Holds the login record as six strings with plain getters and setters. ServerClient.login reads
 * every field from the shared record in SdkData and posts each one under its own form name, so a
 * field left null is sent as an empty value.
 */
package com.almevio.lihuo.domain;

/**
 * The login record sent to the server after the channel SDK's login.
 */
public class LoginInfo {
	/**
	 * All fields start null. SdkData.init replaces the shared record with a new one, so anything
	 * set before init is lost.
	 */
	private String age;
	private String loginUser;
	private String gameid;
	private String phoneType;
	private String channelName;
	private String extrasparams;

	public String getAge() { return age; }
	public void setAge(String age) { this.age = age; }
	public String getLoginUser() { return loginUser; }
	public void setLoginUser(String loginUser) { this.loginUser = loginUser; }
	public String getGameid() { return gameid; }
	public void setGameid(String gameid) { this.gameid = gameid; }
	public String getPhoneType() { return phoneType; }
	public void setPhoneType(String phoneType) { this.phoneType = phoneType; }
	public String getChannelName() { return channelName; }
	public void setChannelName(String channelName) { this.channelName = channelName; }
	public String getExtrasparams() { return extrasparams; }
	public void setExtrasparams(String extrasparams) { this.extrasparams = extrasparams; }
}
