package com.brsdk.android.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the BRSdk channel SDK's role report: it keeps what the game set, for the log.
 */
public class BRSdkRole {

	public enum Event {
		create
	}

	public enum Gender {
		male
	}

	private final Map<String, Object> values = new LinkedHashMap<>();

	public BRSdkRole setRoleId(String roleId) { return put("roleId", roleId); }
	public BRSdkRole setRoleName(String roleName) { return put("roleName", roleName); }
	public BRSdkRole setRoleLevel(String roleLevel) { return put("roleLevel", roleLevel); }
	public BRSdkRole setServerId(String serverId) { return put("serverId", serverId); }
	public BRSdkRole setServerName(String serverName) { return put("serverName", serverName); }
	public BRSdkRole setBalance(String balance) { return put("balance", balance); }
	public BRSdkRole setCreateTime(String createTime) { return put("createTime", createTime); }
	public BRSdkRole setPartyId(String partyId) { return put("partyId", partyId); }
	public BRSdkRole setPartyName(String partyName) { return put("partyName", partyName); }
	public BRSdkRole setVipLevel(String vipLevel) { return put("vipLevel", vipLevel); }
	public BRSdkRole setRolePower(String rolePower) { return put("rolePower", rolePower); }
	public BRSdkRole setRoleEvent(Event roleEvent) { return put("roleEvent", roleEvent); }
	public BRSdkRole setReincarnation(String reincarnation) { return put("reincarnation", reincarnation); }
	public BRSdkRole setProfession(String profession) { return put("profession", profession); }
	public BRSdkRole setGender(Gender gender) { return put("gender", gender); }

	private BRSdkRole put(String name, Object value) {
		values.put(name, value);
		return this;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
