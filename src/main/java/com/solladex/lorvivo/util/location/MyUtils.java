/*
 * Maps province-level region names to fixed numeric ids, shortens six long region names for
 * display, and checks whether the active network is Wi-Fi; the three static helpers keep no shared
 * state.
 */
package com.solladex.lorvivo.util.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public class MyUtils {
	/**
	 * Rebuilds the table on each call, and a name matches only when it equals a key exactly.
	 * Example: "江苏省" yields 11, while an unknown name, or null (which HashMap.get accepts), falls
	 * back to 15.
	 */
	public static int getIdByCityName(String cityName){
		HashMap<String, String> cityMap = new HashMap<String, String>();
		cityMap.put("安徽省", "13");
		cityMap.put("河北省", "39");
		cityMap.put("澳门", "33");
		cityMap.put("北京市", "35");
		cityMap.put("重庆市", "28");
		cityMap.put("福建省", "14");
		cityMap.put("广东省", "20");
		cityMap.put("广西", "28");
		cityMap.put("贵州省", "23");
		cityMap.put("甘肃省", "21");
		cityMap.put("海南省", "24");
		cityMap.put("黑龙江省", "10");
		cityMap.put("河南省", "17");
		cityMap.put("湖北省", "18");
		cityMap.put("湖南省", "19");
		cityMap.put("江苏省", "11");
		cityMap.put("江西省", "15");
		cityMap.put("吉林省", "9");
		cityMap.put("辽宁省", "8");
		cityMap.put("内蒙", "32");
		cityMap.put("宁夏", "30");
		cityMap.put("青海省", "26");
		cityMap.put("山东省", "16");
		cityMap.put("上海市", "3");
		cityMap.put("陕西省", "27");
		cityMap.put("山西省", "38");
		cityMap.put("四川省", "22");
		cityMap.put("天津市", "40");
		cityMap.put("新疆", "31");
		cityMap.put("西藏", "29");
		cityMap.put("云南省", "25");
		cityMap.put("浙江省", "12");
		return cityMap.get(cityName)!=null?Integer.parseInt(""+cityMap.get(cityName)):15;
	}

	/**
	 * Replaces exactly six long region names with their first three characters plus "..."; any
	 * other name comes back unchanged, and a null argument throws NullPointerException at the
	 * first equals.
	 */
	public static String changeName(String str_name){
		if (str_name.equals("澳门特别行政区")){
			str_name = "澳门特...";
		}
		if (str_name.equals("广西壮族自治区")){
			str_name = "广西壮...";
		}
		if (str_name.equals("宁夏回族自治区")){
			str_name = "宁夏回...";
		}
		if (str_name.equals("内蒙古自治区")){
			str_name = "内蒙古...";
		}

		if (str_name.equals("西藏自治区")){
			str_name = "西藏自...";
		}
		if (str_name.equals("新疆维吾尔族自治区")){
			str_name = "新疆维...";
		}

		return str_name;
	}
	/**
	 * Returns false when there is no active network at all.
	 */
	public static boolean isWifi(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null
				&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}
}
