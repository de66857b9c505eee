/*
 * Intent action strings for the VPN service code; Utils broadcasts CLOSE to ask the service to
 * stop.
 */
package com.garlenix.caravelle.tv.vpn.constants;

public class Action {
	public final static String SERVICE = "com.garlenix.caravelle.tv.SERVICE";
	public final static String CLOSE = "com.garlenix.caravelle.tv.CLOSE";
	public final static String QUICK_SWITCH = "com.garlenix.caravelle.tv.QUICK_SWITCH";

	public final static String ACTION_DOWNCOMPLETE = "com.garlenix.caravelle.tv.action.downcomplete";
	
}
