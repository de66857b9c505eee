/*
 * Holds the route-mode value "all" as a shared string constant.
 */
package com.garlenix.caravelle.tv.vpn.constants;

public class Route {

	public final static String ALL = "all";
}
