/*
 * Integer VPN connection states; isAvailable is true for STOPPING, STOPPED or any unknown value.
 */
package com.garlenix.caravelle.tv.vpn.constants;

public class State {

	public static final int CONNECTING = 1;
	public static final int CONNECTED = 2;
	public static final int STOPPING = 3;
	public static final int STOPPED = 4;

	public static boolean isAvailable(int state) {
		return state != CONNECTING && state != CONNECTED;
	}
}
