/*
 * Builds request settings and the common payload for CVLHttp. getModel reads the saved url list
 * from the key.allurl preference, picks the entry for the request type by its key name, and fills
 * a URLModel with timeouts and intervals converted from seconds to milliseconds, the RC4 key and a
 * default url built from the page path. Without saved settings only the url-list request gets a
 * built-in model. baseJson assembles the user and device fields every request carries.
 */
package com.garlenix.caravelle.tv.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.model.URLModel;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.utils.MacUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpsUtils {
	public static URLModel getModel(int whatRequest){
		URLModel model = null;
		try {
			SharedPreferences sharedPreferences = ApplicationController.getMainSettings();	
			String alljson = sharedPreferences.getString("key.allurl", "");
			if(!TextUtils.isEmpty(alljson)){
				JSONObject json = new JSONObject(alljson);
				JSONObject jsonContent = json.getJSONObject("content");
				// getJSONObject throws when the entry is missing, including the empty key an
				// unmapped request type gets, and the catch then falls back.
				JSONObject requestJson = jsonContent.getJSONObject(getKey(whatRequest));
				model = new URLModel();
				// Settings hold seconds, so a timeout of 6 becomes 6000 ms; the interval is
				// converted the same way.
				model.setTimeout(requestJson.getInt("timeout") * 1000);
				model.setUrl(requestJson.getString("url"));
				model.setRetryCount(requestJson.getInt("maxretry"));
				model.setIntervalTime(requestJson.getInt("intervaltime") * 1000);
				model.setWhatRequest(whatRequest);
				model.setKey("RC4_KEY_PLACEHOLDER");
				String phppage = getPhpPage(model.getUrl());
				if(TextUtils.isEmpty(phppage)){
					model.setDefault(true);
				}else{
					model.setDefault(false);
					// The fallback host is DEFAULT_IP when set, else the built-in service host,
					// with the same page appended.
					if(TextUtils.isEmpty(ApplicationLoader.DEFAULT_IP)){
						String defaultUrl = "http://api.service.example" + phppage;
						model.setDefaultUrl(defaultUrl);
					}else{
						String defaultUrl = ApplicationLoader.DEFAULT_IP + phppage;
						model.setDefaultUrl(defaultUrl);
					}
				}
			}else{
				model = fallbackModel(whatRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
			model = fallbackModel(whatRequest);
		}
		
		return model;
	}
	
	private static String getPhpPage(String url){
		String page="";
		try {
			// With no slash, lastIndexOf gives -1 and substring throws, leaving page empty.
			int posStart = url.lastIndexOf("/");
			page = url.substring(posStart,url.length());
		} catch (Exception e) {
		}
		return page;
	}
	
    private static String getKey(int whatRequest){
    	String key = "";
    	// Maps each request type to its entry name in the saved url JSON; any other type gets an
    	// empty key.
    	switch (whatRequest) {
		case WhatRequest.WHAT_ALLURLS:
			key = "geturl";
			break;
		case WhatRequest.WHAT_LOGIN:
			key = "ulogin";
			break;
		case WhatRequest.WHAT_REG:
			key = "ureg";
			break;
		case WhatRequest.WHAT_INFO:
			key = "getuserinfo";
			break;
		case WhatRequest.WHAT_ZIPLINE:
			key ="linezip";
			break;
		case WhatRequest.WHAT_LINE:
			key = "line";
			break;
		case WhatRequest.WHAT_PACK:
			key ="package";
			break;
		case WhatRequest.WHAT_HEART:
			key = "ping";
			break;
		case WhatRequest.WHAT_CREATEORDER:
			key ="addorder";
			break;
		case WhatRequest.WHAT_VERIFYORDER:
			key = "checkorder";
			break;
		case WhatRequest.WHAT_ROUTE:
			key = "route";
			break;
		case WhatRequest.WHAT_UPGRADE:
			key ="up";
			break;

		}
    	return key;
	}
    
    private static URLModel fallbackModel(int whatrequest){
    	// Only the url-list request works without saved settings, since it is the one that fetches
    	// them; every other type gets null, which CVLHttp reports as a failure.
    	if(whatrequest == WhatRequest.WHAT_ALLURLS){
			return geturlModel();
		}else {
			return null;
		}
    }
    
    private static URLModel geturlModel(){
    	URLModel model = new URLModel();
    	model.setWhatRequest(WhatRequest.WHAT_ALLURLS);
    	model.setKey("RC4_KEY_PLACEHOLDER");
    	model.setTimeout(6000);
    	model.setRetryCount(2);
    	// Already in milliseconds, unlike the seconds read from settings.
    	model.setIntervalTime(2000L);
    	// Both urls use the url|host form, so CVLHttp adds a Host header; since the model is
    	// default, it fails after its retries instead of switching.
    	model.setUrl("http://api.service.example/geturl.php|api.service.example");
    	model.setDefault(true);
    	model.setDefaultUrl("http://api.service.example/geturl.php|api.service.example");
    	return model;
    }

    //获取基础信息
    public static JSONObject baseJson(){
    	// Returns null if a put fails; type, brandsid and qudao are fixed, and macid holds
    	// getIMEI's hashed device id or MAC address.
    	JSONObject json = null;
    	try {
    		SharedPreferences sharedPreferences = ApplicationController.getMainSettings();	
    		PackageInfo packageInfo = getPackageInfo();
    		json = new JSONObject();
    		json.put("userid", sharedPreferences.getString("key.userid", ""));//用户id
    		json.put("type", "7");//用户类型
    		json.put("macid", getIMEI());//imei
    		json.put("brandsid", "kf");//品牌id
    		json.put("qudao", "guanwang");//渠道
    		json.put("phonemodel", Build.MODEL);//手机型号
    		json.put("version", packageInfo.versionCode);//程序版本号
    		json.put("sysversion", Build.VERSION.RELEASE);//手机系统版本
    		json.put("appversion", packageInfo.versionCode);//程序版本
    		json.put("macidaddr", MacUtil.getMac());
    		json.put("device", Build.MODEL);
    	} catch (JSONException e) {
    		json = null;
    	}
    	return json;
    }
    
    /**
     * Returns null when the package manager cannot find this app's own package.
     */
    public static  PackageInfo getPackageInfo() {
		Context context = ApplicationLoader.applicationContext;
		PackageManager pm = context.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo;
    }
    
    /**
     * Returns the md5 of the telephony device id with kf appended, or the MAC address when the id
     * is empty or the call throws, for example without permission.
     */
    public static String getIMEI() {
		TelephonyManager mTelephonyMgr = (TelephonyManager) ApplicationLoader.applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String uuid = "";
		try {
			uuid = mTelephonyMgr.getDeviceId();
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(uuid)) {
			return MacUtil.getMac();
		}
		return MacUtil.md5(uuid + "kf");
	}
}
