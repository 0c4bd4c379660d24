package com.almevio.lihuo.domain;

/**
 * The SDK's settings: game id, channel name and the backend server's address.
 */
public class SdkConfig {
	private final String gameid;
	private final String channelName;
	private final String server;

	public SdkConfig(String gameid, String channelName, String server) {
		this.gameid = gameid;
		this.channelName = channelName;
		this.server = server;
	}

	public String getGameid() { return gameid; }
	public String getChannelName() { return channelName; }
	public String getServer() { return server; }
}
