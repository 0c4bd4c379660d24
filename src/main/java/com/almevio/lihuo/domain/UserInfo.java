package com.almevio.lihuo.domain;

/**
 * The signed-in user, as the server's login reply gives it.
 */
public class UserInfo {
	private String username;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
}
