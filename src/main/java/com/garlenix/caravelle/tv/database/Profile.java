/*
 * ORMLite-mapped proxy profile holding server host, ports, password, uid, cipher method, routing
 * and app options, and counters. The field initializers are the values a new row gets unless they
 * are overwritten before create.
 */
package com.garlenix.caravelle.tv.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class Profile {
	@DatabaseField(generatedId = true)
	public int id = 0;
	
	@DatabaseField
	public String name = "DemoVPN";

	@DatabaseField
	public String host = "";

	@DatabaseField
	public String multip = "";
	
	@DatabaseField
	public int localPort = 1080;

	@DatabaseField
	public int remotePort = 443;

	@DatabaseField
	public String password = "";

	@DatabaseField
	public String uid = "";

	@DatabaseField
	public String method = "rc4-md5";

	@DatabaseField
	public String route = "all";

	@DatabaseField
	public boolean proxyApps = false;

	@DatabaseField
	public boolean byPass = true;

	@DatabaseField
	public boolean udpDns = false;
	
	@DatabaseField
	public boolean auth = false;
	
	@DatabaseField
	public boolean ipv6 = false;
	
	/**
	 * LONG_STRING maps to a long text column instead of the default limited-length string column,
	 * so long values fit.
	 */
	@DatabaseField(dataType = DataType.LONG_STRING)
	public String individual = "";

	@DatabaseField
	public long tx = 0;

	@DatabaseField
	public long rx = 0;
	
	@DatabaseField
	public String userOrder = "";
}
