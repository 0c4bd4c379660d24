/*
 * Holds one game role as string fields with setters, plus getters for the fields that
 * ServerClient.submitRole posts. submitRole adds the username and the game id from SdkData. Before
 * login the username is still null, so it is sent as an empty value.
 */
package com.almevio.lihuo.domain;

/**
 * A game role, sent to the server and reported to the channel SDK.
 */
public class RoleInfo {
	private String friendlist;
	/**
	 * Every field is a String, so numbers such as balance, power and level are posted as whatever
	 * text the caller set, with no parsing or check.
	 */
	private String gameRoleBalance;
	private String gameRoleGender;
	private String gameRolePower;
	private String partyId;
	private String partyName;
	private String partyRoleName;
	private String roleName;
	private String partyRoleId;
	/**
	 * Posted as roleCreateTime exactly as set, with no check of its format.
	 */
	private String roleCreateTime;
	private String profession;
	private String professionId;
	private String roleLevel;
	/**
	 * The role test expects a role tap to post roleId 1 to the backend and report a create event
	 * to the channel SDK. Changing this field changes both.
	 */
	private String roleId;
	private String serverId;
	private String serverName;
	private String vipLevel;

	public void setFriendlist(String friendlist) { this.friendlist = friendlist; }
	public String getGameRoleBalance() { return gameRoleBalance; }
	public void setGameRoleBalance(String gameRoleBalance) { this.gameRoleBalance = gameRoleBalance; }
	public void setGameRoleGender(String gameRoleGender) { this.gameRoleGender = gameRoleGender; }
	public String getGameRolePower() { return gameRolePower; }
	public void setGameRolePower(String gameRolePower) { this.gameRolePower = gameRolePower; }
	public String getPartyId() { return partyId; }
	public void setPartyId(String partyId) { this.partyId = partyId; }
	public String getPartyName() { return partyName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setPartyRoleName(String partyRoleName) { this.partyRoleName = partyRoleName; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setPartyRoleId(String partyRoleId) { this.partyRoleId = partyRoleId; }
	public String getRoleCreateTime() { return roleCreateTime; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setProfession(String profession) { this.profession = profession; }
	public String getProfessionId() { return professionId; }
	public void setProfessionId(String professionId) { this.professionId = professionId; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
}
