/*
 * Persists payment orders through the DBHelper's ORMLite DAO. createOrder builds an Order with
 * isSuccess false and passes it to insertOrder, deleteOrder removes rows by order number, and
 * getAllOrder reads back only orders still marked unsuccessful. Errors never reach the caller:
 * insert prints the stack trace, delete returns false and the query returns null.
 */
package com.garlenix.caravelle.tv.database;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrderManager {
	private DBHelper helper;
	public OrderManager(DBHelper helper){
		this.helper = helper;
	}
	
	public void insertOrder(Order order){
		try {
			if(order!=null){
				helper.getOrderDao().create(order);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public boolean deleteOrder(String orderid) {
		boolean isSuccess = false;
		DeleteBuilder<Order, Integer> builder = helper.getOrderDao().deleteBuilder();
		try {
			// Every row with a matching orderid is deleted, so duplicates all go; true means at
			// least one row was removed.
			builder.where().eq("orderid", orderid);
			int rows = builder.delete();
			if (rows > 0){
				isSuccess = true;
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		return isSuccess;
	}
	
	public void createOrder(final String paytype,final String payway,final String xmname,final String paymentid,final String checkInfo,final String orderid){
		Order model = new Order();
		model.checkInfo  = checkInfo;
		model.orderid = orderid;
		model.paymentid = paymentid;
		model.paytype = paytype;
		model.payway  = payway;
		model.xmname  = xmname;
		model.isSuccess = false;
		insertOrder(model);
	}
	
	public List<Order> getAllOrder() {
		List<Order> models = null;
		try {
			models = new ArrayList<Order>();
			// The table name is bracketed because order is an SQL keyword, and the columns are
			// listed in the exact order the indexes below read them.
			GenericRawResults<String[]> results = helper.getOrderDao().queryRaw("select paytype,payway,xmname,paymentid,checkInfo,orderid,isSuccess from [order] where isSuccess = 0");
			List<String[]> rows = results.getResults();
			for (int i = 0; i < rows.size(); i++) {
				String[] resultArray = rows.get(i);

				Order order = new Order();
				order.paytype = resultArray[0];
				order.payway  = resultArray[1];
				order.xmname  = resultArray[2];
				order.paymentid = resultArray[3];
				order.checkInfo = resultArray[4];
				order.orderid = resultArray[5];
				// Any stored value other than the string 0 counts as success.
				if(resultArray[6].equals("0")){
					order.isSuccess = false;
				}else{
					order.isSuccess = true;
				}
				
				models.add(order);
			}
		} catch (Exception e) {
			// An empty list means no pending orders, while null means the query or reading a row
			// failed.
			models = null;
		}
		return models;
	}
}
