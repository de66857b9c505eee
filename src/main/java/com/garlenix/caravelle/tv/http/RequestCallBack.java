/*
 * Callback through which CVLHttp delivers the decrypted reply or an error message, tagged with the
 * request type.
 */
package com.garlenix.caravelle.tv.http;

public interface RequestCallBack {
	public void requestSuccess(int what,String json);
	public void requestFailed(int what,String msg);
}
