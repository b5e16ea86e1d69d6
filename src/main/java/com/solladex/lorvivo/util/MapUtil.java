/*
 * Builds a navigation URI for one of two map apps and launches it, with the intent limited to that
 * app's package. An origin is added only when both start coordinates are nonzero. The destination
 * is always sent, and null names are sent as empty text.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起第三方地图 app 导航；起点为 0, 0 时由地图 app 使用当前位置
 */
public class MapUtil {

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        // The coordinates passed in are declared to the app as gcj02.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        // Example: a start of (31.2, 0) has one zero, so no origin is sent.
        if (slat != 0 && slon != 0) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(sname == null ? "" : sname);
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(dname == null ? "" : dname);
        startMap(context, uri.toString(), "com.baidu.BaiduMap");
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=lorvivo&dev=0&t=0");
        if (slat != 0 && slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(sname == null ? "" : sname);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname == null ? "" : dname);
        startMap(context, uri.toString(), "com.autonavi.minimap");
    }

    private static void startMap(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps other apps from handling the intent; if that package is missing,
        // startActivity throws ActivityNotFoundException and the toast shows.
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
        }
    }
}
