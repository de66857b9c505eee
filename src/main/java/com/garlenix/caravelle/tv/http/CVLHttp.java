/*
 * Sends one encrypted POST per instance and reports the outcome through a RequestCallBack. The
 * constructor resolves the URLModel for the request type, RC4-encrypts the base JSON plus extra
 * params, and registers the callback and model in static maps keyed by postKey. request() then
 * starts a Timer that resends until a reply is accepted or the retry count is reached. The shared
 * static listener looks everything up by postKey, which is also the request's what value, and each
 * entry is removed once a final result is delivered.
 */
package com.garlenix.caravelle.tv.http;

import com.garlenix.caravelle.tv.http.model.URLModel;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.CallServer;
import com.garlenix.caravelle.tv.utils.MacUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CVLHttp {
	private static final String TAG = "CVLHttp";
	private String params = "";
	private URLModel model;
	private int postKey = 0;
	private String headKey = "";
	/**
	 * Static maps shared by all instances and the listener, keyed by postKey; entries are removed
	 * after the callback hears the final outcome.
	 */
	private static Map<Integer, CallBackModel> callbackMap = new HashMap<Integer, CVLHttp.CallBackModel>();
	private static Map<Integer, URLModel> modelMap = new HashMap<Integer, URLModel>();
	public static Map<Integer,Timer> timerMap = new HashMap<Integer, Timer>();
	public CVLHttp(int whatRequest, RequestCallBack callback,URLParams... params) {
		model = HttpsUtils.getModel(whatRequest);
		// A fresh UUID per instance is sent as the postKey header and its hash is the integer key;
		// if two UUIDs share a hash, the containsKey check keeps the first callback.
		headKey = UUID.randomUUID().toString();
		postKey = headKey.hashCode();
		if(!callbackMap.containsKey(postKey)){
			CallBackModel callBack = new CallBackModel(callback, whatRequest);
			callbackMap.put(postKey, callBack);
		}
		try {
			// Starts from the shared user and device fields and overlays each URLParams pair, so a
			// caller key with the same name replaces a base one.
			JSONObject json = HttpsUtils.baseJson();
			if(params!=null){
				for (URLParams urlParams : params) {
					json.put(urlParams.getKey(), urlParams.getValue());
				}
			}
			// with no model, request() reports the failure to the callback
			this.params = model == null ? "" : RC4.encryptRC4(json.toString(), model.getKey());
		} catch (JSONException e) {
			this.params = "";
		}
		modelMap.put(postKey, model);
	}

	public void request(){
		if(model== null){
			if(callbackMap.containsKey(postKey)){
				CallBackModel callBack = callbackMap.get(postKey);
				callBack.callBack.requestFailed(callBack.what, "请求地址不存在2");
				callbackMap.remove(postKey);
			}
		}else{
			// Fires after 5 ms and then every interval; a tick sends another attempt only while
			// fewer than retryCount have gone out and no reply is accepted, so retryCount 2 with a
			// 2000 ms interval sends at about 5 ms and 2005 ms.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					if((model.getCurrentNum()<model.getRetryCount())&&(!model.isResult())){
						model.addCurrentNum();
						sendRequest();
					}
				}
			}, 5, model.getIntervalTime());
			// Kept so an accepted reply or the final failure can cancel this timer.
			timerMap.put(postKey, timer);
		}
	}

	private void sendRequest(){
		boolean containsIP = false;
		String[] array = null;
		String[] urlsArray = model.getUrl().split(",");
		// One of the comma-separated urls is picked at random on each attempt, so retries can
		// reach different servers.
		int cutRandom = new Random().nextInt(urlsArray.length);
		String url = urlsArray[cutRandom];
		// "url|host" entries carry an explicit Host header
		if(url.indexOf("|")>0){
			containsIP = true;
			array = url.split("\\|");
			url = array[0];
		}
		StringRequest request = new StringRequest(url ,RequestMethod.POST);
		request.addHeader("macid", MacUtil.getMac());
		if(containsIP){
			request.addHeader("Host", array[1]);
		}
		request.addHeader("postKey", headKey);
		request.setConnectTimeout(model.getTimeout());
		request.setReadTimeout(model.getTimeout());
		request.setDefineRequestBody(params, "application/x-www-form-urlencoded");
		// postKey is both the cancel sign and the what given to CallServer, which is how the
		// static listener finds this request's model and callback.
		request.setCancelSign(postKey);
		CallServer.getInstance().request(postKey,request, listener);
	}


	/**
	 * One listener serves all instances; it holds the model's monitor while handling a reply, so
	 * concurrent replies for one request are counted and resolved one at a time.
	 */
	private static SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

		@Override
		public void onSucceed(int what, Response<String> response) {
			URLModel model = modelMap.get(what);
			if(model!= null){
				synchronized (model) {
					// Every reply increments returnNum, which synchronizedFailed compares with
					// retryCount.
					model.addReturnNum();
					try {
						if(response.responseCode()==200){
							if(callbackMap.containsKey(what)){
								// Only the first accepted reply fires the callback; later replies
								// from other attempts find result already set and are dropped.
								if(!model.isResult()){
									model.setResult(true);
									if(timerMap.containsKey(what)){
										timerMap.get(what).cancel();
										timerMap.remove(what);
									}
									// The body is decrypted with the model's RC4 key; the JSON
									// status field, not the HTTP code, picks success or failure,
									// and both receive the decrypted text.
									String result =  RC4.decryptRC4(response.get(), modelMap.get(what).getKey());
									JSONObject json = new JSONObject(result);
									if(json.getInt("status")==200){
										CallBackModel callBackModel = callbackMap.get(what);
										callBackModel.callBack.requestSuccess(callBackModel.what, result);
									}else{
										CallBackModel callBackModel = callbackMap.get(what);
										callBackModel.callBack.requestFailed(callBackModel.what,result);
									}
									callbackMap.remove(what);
									if(modelMap.containsKey(what)){
										modelMap.get(what).setResult(true);
										modelMap.remove(what);
									}
								}
							}
						}else{
							synchronizedFailed(model, what);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Clearing result lets a decrypt or parse error count like any other
						// failed reply.
						model.setResult(false);
						synchronizedFailed(model,what);
					}
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			super.onFailed(what, response);
			URLModel model = modelMap.get(what);
			if(model != null){
				synchronized (model) {
					model.addReturnNum();
					synchronizedFailed(model, what);
				}
			}
		}
		
		@Override
		public void onFinish(int what) {
			super.onFinish(what);
		}
	};
	
	/**
	 * Runs under the model's monitor after a failed reply and does nothing until returnNum equals
	 * retryCount. A model already on its default url then ends the request with a failure callback
	 * and drops its timer and map entries; any other model is marked default, reset with
	 * reset(false) and pointed at its default url, so the running timer can send there. Example:
	 * retryCount 2, two failed replies from a configured url, switch to the default url.
	 */
	public static void synchronizedFailed(URLModel model,int what){
		if(!model.isResult()){
			if(model.getReturnNum()==model.getRetryCount()){
				if(model.isDefault()){
					if(callbackMap.containsKey(what)){
						CallBackModel callBackModel = callbackMap.get(what);
						callBackModel.callBack.requestFailed(callBackModel.what, "接口请求错误");
						callbackMap.remove(what);
					}
					if(timerMap.containsKey(what)){
						timerMap.get(what).cancel();
						timerMap.remove(what);
					}
					if(modelMap.containsKey(what)){
						modelMap.get(what).setResult(true);
						modelMap.remove(what);
					}
				}else{
					// retries exhausted: fall back to the default url
					model.setDefault(true);
					model.reset(false);
					model.setUrl(model.getDefaultUrl());
				}
			}
		}
	}

	/**
	 * Pairs a callback with the caller's request type, since the listener only receives postKey.
	 */
	public static class CallBackModel{
		public CallBackModel(RequestCallBack callBack,int what){
			this.callBack = callBack;
			this.what = what;
		}
		public RequestCallBack callBack;
		public int what;
	} 
}
