/*
 * Serializable server endpoint of IP and port, filled in one step through create.
 */
package com.garlenix.caravelle.tv.domain;

import java.io.Serializable;

public class Line implements Serializable {

	private static final long serialVersionUID = 2L;

	public String ip;

	public int port;
	
    public static Line create(String ip,int port){
    	Line line = new Line();
    	line.ip = ip;
    	line.port = port;
    	return line;
    }
}
