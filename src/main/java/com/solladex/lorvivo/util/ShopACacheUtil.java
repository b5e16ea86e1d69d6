/*
 * Lazily creates one shared instance on the first getInstance call, wrapping the application's
 * ACache store. The session string is saved and read under the key 'Session', and
 * setValueForApplication stores any other key.
 */
package com.solladex.lorvivo.util;

import com.solladex.lorvivo.util.data.ACache;
import com.taltevan.common.BaseApplication;

public class ShopACacheUtil {
	public static ShopACacheUtil instance = null;
	public String USER_TOKEN = "";
	public static ShopACacheUtil getInstance() {
		if (null == instance) {
			instance = new ShopACacheUtil();
		}
		return instance;
	}

	private ACache pService;

	private ShopACacheUtil() {

		pService = ACache.get(BaseApplication.getInstance());
	}

	public String getsession() {
		return pService.getAsString("Session");
	}

	public void setsession(String islogin) {
		pService.put("Session", islogin);
	}


	public void setValueForApplication(String key,String value){
		pService.put(key,value);
	}


}
