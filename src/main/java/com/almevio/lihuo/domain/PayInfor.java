/*
 * Carries one charge as a bean of mostly string fields. ServerClient.createOrder posts each field
 * that has a getter, adds the signed-in username and the game id from SdkData, and sends null
 * fields as empty values.
 */
package com.almevio.lihuo.domain;

/**
 * A charge as the game gives it: the server's order and the channel SDK's pay are made from it.
 */
public class PayInfor {
	/**
	 * Text that is posted unchanged as amount. The charge test expects the channel pay to get this
	 * amount times 100, so 6 becomes price 600.
	 */
	private String amount;
	/**
	 * Posted as decimal text through count + "", so an unset count is sent as "0".
	 */
	private int count;
	private double price;
	private String cpOrderID;
	private String extrasParams;
	private String gameRoleBalance;
	private String goodsdesc;
	private String goodsID;
	private String goodsName;
	private String partyName;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;
	private String userLevel;
	private String vipLevel;
	/**
	 * Posted unchanged as sign. The charge test expects the lowercase hex MD5, as class c computes
	 * it, of the username followed by #1#1#, the amount, # and a key.
	 */
	private String sign;

	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public void setPrice(double price) { this.price = price; }
	public String getCpOrderID() { return cpOrderID; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public String getExtrasParams() { return extrasParams; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public void setGameRoleBalance(String gameRoleBalance) { this.gameRoleBalance = gameRoleBalance; }
	public String getGoodsdesc() { return goodsdesc; }
	public void setGoodsdesc(String goodsdesc) { this.goodsdesc = goodsdesc; }
	public String getGoodsID() { return goodsID; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
}
