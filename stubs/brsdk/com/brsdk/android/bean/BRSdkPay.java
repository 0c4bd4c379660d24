package com.brsdk.android.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the BRSdk channel SDK's pay order: it keeps what the game set, for the log.
 */
public class BRSdkPay {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public BRSdkPay setExtInfo(String extInfo) { return put("extInfo", extInfo); }
	public BRSdkPay setProductId(String productId) { return put("productId", productId); }
	public BRSdkPay setProductName(String productName) { return put("productName", productName); }
	public BRSdkPay setProductDesc(String productDesc) { return put("productDesc", productDesc); }
	public BRSdkPay setProductCount(String productCount) { return put("productCount", productCount); }
	public BRSdkPay setProductPrice(int productPrice) { return put("productPrice", productPrice); }
	public BRSdkPay setCurrencyName(String currencyName) { return put("currencyName", currencyName); }
	public BRSdkPay setExchangeRate(String exchangeRate) { return put("exchangeRate", exchangeRate); }
	public BRSdkPay setRoleId(String roleId) { return put("roleId", roleId); }
	public BRSdkPay setRoleName(String roleName) { return put("roleName", roleName); }
	public BRSdkPay setServerId(String serverId) { return put("serverId", serverId); }
	public BRSdkPay setServerName(String serverName) { return put("serverName", serverName); }

	private BRSdkPay put(String name, Object value) {
		values.put(name, value);
		return this;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
