/*
 * ORMLite-mapped payment order row that OrderManager creates and later reads back, by column
 * position, while it is still unsuccessful.
 */
package com.garlenix.caravelle.tv.database;

import com.j256.ormlite.field.DatabaseField;

public class Order {
	@DatabaseField(generatedId = true)
	public int id = 0;
	
	@DatabaseField
	public String paytype = "1";

	@DatabaseField
	public String payway = ""; //支付方式
	
	@DatabaseField
	public String xmname =""; //项目名称
	
	@DatabaseField
	public String paymentid = "";
	
	@DatabaseField
	public String checkInfo = ""; //校验信息
	
	@DatabaseField
	public String orderid = ""; //订单号
	
	/**
	 * Package-private, so only code in this package sets it; a stored 0 means not successful.
	 */
	@DatabaseField
	boolean isSuccess = false; //是否成功
}
