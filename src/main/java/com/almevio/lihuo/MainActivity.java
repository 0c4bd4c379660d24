/*
 * Demo screen that drives the shared WsdkManger from three buttons: login, charge and role submit.
 * onCreate registers all six listeners before calling init, because init does nothing without an
 * init listener. Login succeeding stores the username, which the charge button later puts into the
 * pay sign. The charge button builds a PayInfor from the edit field plus fixed sample values. The
 * role button submits a RoleInfo of fixed values. onResume is passed on to the manager.
 */
package com.almevio.lihuo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.almevio.lihuo.WsdkManger.ExitLinstener;
import com.almevio.lihuo.WsdkManger.InitLinstener;
import com.almevio.lihuo.WsdkManger.LoginLinstener;
import com.almevio.lihuo.WsdkManger.LoginOutLinstener;
import com.almevio.lihuo.WsdkManger.PayLinstener;
import com.almevio.lihuo.WsdkManger.SwitchUserLinstener;
import com.almevio.lihuo.a.c;
import com.almevio.lihuo.domain.PayInfor;
import com.almevio.lihuo.domain.RoleInfo;
import com.almevio.lihuo.domain.UserInfo;

public class MainActivity extends Activity{

	 /**
	  * The singleton kept from onCreate; the click handlers call getInstance again, which returns
	  * this same object.
	  */
	 private  WsdkManger wsdkManger;
	 private EditText editText;
	 /**
	  * Set only by the login success callback, so it is null until a login has succeeded.
	  */
	 private String username;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		wsdkManger = WsdkManger.getInstance(this);
		wsdkManger.onCreate(this);
		// Must run before init: init logs and returns when no init listener is set, and its event
		// callbacks use the logout, exit and login listeners.
		setLinstener();
		// Shows the privacy protocol first; the SDK is initialised only after the protocol ends
		// with success, and login is refused until then.
		wsdkManger.init(this);
		
		findViewById(R.id.Wsd_login).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// login() only logs and returns if the init listener is missing or init has not
				// yet succeeded, so an early tap has no effect.
				WsdkManger.getInstance(MainActivity.this).login(MainActivity.this);
				
			}
		});
		
		 editText = findViewById(R.id.Wsdk_edit);
		
		findViewById(R.id.Wsdk_charge).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 String num;
				 // An empty field falls back to an amount of "1". Any other text goes to pay() as
				 // is, and pay() fails it unless it parses as a BigDecimal.
				 if(!editText.getText().toString().equals("")){
					 num = editText.getText().toString();
				 }else{
					 num="1";
				 }
				 
				 
				 // pay() derives the SDK product price from the amount, not from the price set
				 // below.
				 PayInfor payInfor = new PayInfor();
				 payInfor.setAmount(num);
			     payInfor.setCount(1);
			     payInfor.setPrice(0.1);
				 payInfor.setCpOrderID("1");									//订单号
				 payInfor.setExtrasParams(null);								        //透传CP信息
				 payInfor.setGameRoleBalance("10");								//角色拥有的虚拟币
				 payInfor.setGoodsdesc("商品");								    //商品描述
				 payInfor.setGoodsID("1");                                      //商品id标识
				 payInfor.setGoodsName("商品名称");                             //商品名称
				 payInfor.setPartyName("工会名");								//角色所有工会
				 payInfor.setRoleId("1");                                       //角色id
				 payInfor.setRoleName("角色名");                                //角色名
				 payInfor.setServerId("1");                                     //服务器id
				 payInfor.setServerName("服务器名字");                          //服务器名
				 payInfor.setUserLevel("1");								//用户等级
				 payInfor.setVipLevel("1");									//vip等级
				 // The sign input joins username, role id, order id, amount and the key with '#'.
				 // For example, username "u1" and an empty field give "u1#1#1#1#" followed by the
				 // key.
				 payInfor.setSign(c.a((username+"#"+payInfor.getRoleId()+"#"+payInfor.getCpOrderID()+"#"+payInfor.getAmount()+"#"+
				 "YOUR_APP_KEY")));
				 // pay() first asks the game server for an order and only then opens the SDK
				 // payment.
				 WsdkManger.getInstance(MainActivity.this).pay(MainActivity.this, payInfor);
			}
		});
		
		findViewById(R.id.Wsdk_role).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All role fields are fixed sample values. setRoleInfo sends them both to the game
				// server and to BRSdkApi.
				RoleInfo roleInfo = new RoleInfo();
				roleInfo.setFriendlist("123");										//角色拥有的好友列表
				roleInfo.setGameRoleBalance("123");									//角色拥有的虚拟币
				roleInfo.setGameRoleGender("男or女");									//角色性别
				roleInfo.setGameRolePower("1");									    //战力
				roleInfo.setPartyId("1");											//角色所有工会id
				roleInfo.setPartyName("一号工会");										//角色所有工会
				roleInfo.setPartyRoleName("1");										//角色工会职位
				roleInfo.setRoleName("角色名");										//角色名
				roleInfo.setPartyRoleId("1");	                                    //角色在工会中的id
				roleInfo.setRoleCreateTime("1");									//角色创建时间
				roleInfo.setProfession("职业名称");										//职业名称
				roleInfo.setProfessionId("1");										//职业id
				roleInfo.setRoleLevel("1");											//角色等级
				roleInfo.setRoleId("1");											//角色id
				roleInfo.setServerId("1");											//服务器id
				roleInfo.setServerName("服务器名称"); 		                        //服务器名称
				roleInfo.setVipLevel("1");									        //角色vip等级
				
				
				// setRoleInfo always reports a create event and a male gender, whatever
				// gameRoleGender holds.
				WsdkManger.getInstance(MainActivity.this).setRoleInfo(roleInfo);
				
				
			}
		});
		
		
	}
	
	
	/**
	 * Only the login success handler does any work here; every other callback body is empty.
	 */
	private void setLinstener(){
		wsdkManger.setLoginLinstener(new LoginLinstener() {
			
			@Override
			public void onSuccess(UserInfo userInfo) {
				// Kept for the sign built by the charge button.
				username = userInfo.getUsername();
			}
			
			@Override
			public void onFailed(String msg) {
				
			}
		});
		
		
		wsdkManger.setPayLinstener(new PayLinstener() {
			
			@Override
			public void onSuccess(String orderNo) {
				
			}
			
			@Override
			public void onFailed(String orderNo) {
				
			}
			
			@Override
			public void onCancel(String orderNo) {
				
			}
		});
		
		
		// Required: without an init listener, init() registers nothing and login stays blocked.
		wsdkManger.setInitLinstener(new InitLinstener() {
			
			@Override
			public void onSuccess() {
				
			}
			
			@Override
			public void onFailed() {
				
			}
		});
		
		
		// Called from the SDK logout event only when the result code is success.
		wsdkManger.setLoginOutLinstener(new LoginOutLinstener() {
			
			@Override
			public void onSuccess() {
				
			}
			
			@Override
			public void onFailed() {
				
			}
		});
		
		
		wsdkManger.setSwitchUserLinstener(new SwitchUserLinstener() {
			
			@Override
			public void onSuccess(UserInfo userInfo) {
				
			}
			
			@Override
			public void onFailed() {
			
			}
		});
		
		
		wsdkManger.setExitLinstener(new ExitLinstener() {
			
			@Override
			public void onSuccess() {
				
			}
			
			@Override
			public void onFailed() {
			
			}
		});
	}
	
	@Override
	public void onResume(){
		 super.onResume();
		 // WsdkManger.onResume has an empty body.
		 WsdkManger.getInstance(this).onResume(this);
		 
	 }
	
 
	
}
