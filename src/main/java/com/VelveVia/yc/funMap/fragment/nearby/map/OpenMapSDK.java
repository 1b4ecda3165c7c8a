/*
 * Demonstrates Baidu and AMap navigation between two fixed coordinate pairs held in fields, using
 * fixed place names. startBaiDuNavi opens the Baidu Map app through the SDK. If the SDK throws
 * BaiduMapAppNotSupportNaviException, it falls back to showDialog, which offers to fetch the
 * latest Baidu Map app. The two web variants open a page instead and do not depend on an installed
 * app.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;

import java.io.File;

public class OpenMapSDK {
    /**
     * mLat1/mLon1 is the start and mLat2/mLon2 the end for all three navigation methods, so
     * changing them moves every route here.
     */
    double mLat1 = 39.915291;
    double mLon1 = 116.403857;
    double mLat2 = 40.056858;
    double mLon2 = 116.308194;

    private boolean isAppInstalled(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }


    // 弹出对话框
    public void showDialog(final Context cxt) {
        // Confirm dismisses the dialog and then asks OpenClientUtil for the latest Baidu Map app;
        // cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(cxt);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    public void startBaiDuNavi(Context context) {

        LatLng startLatlng = new LatLng(mLat1, mLon1);
        LatLng endLatlng = new LatLng(mLat2, mLon2);
        NaviParaOption para = new NaviParaOption().startPoint(startLatlng).endPoint(endLatlng).startName("天安门").endName("百度大厦");

        try {
            BaiduMapNavigation.openBaiduMapNavi(para, context);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            // The install prompt is the only recovery path: the exception means the app is missing
            // or cannot navigate.
            showDialog(context);
        }
    }

    public void startBaiDuWebNavi(Context context) {
        LatLng startLatlng = new LatLng(mLat1, mLon1);
        LatLng endLatlng = new LatLng(mLat2, mLon2);
        BaiduMapNavigation.openWebBaiduMapNavi(
                new NaviParaOption().startPoint(startLatlng).endPoint(endLatlng), context);
    }

    public void startGaoDeNavi(Context context) {
        LatLng startLatlng = new LatLng(mLat1, mLon1);
        LatLng endLatlng = new LatLng(mLat2, mLon2);
        // The from point is the fixed literal in the string. The field start point fills to, the
        // field end point fills via, and each is written latitude first.
        String uriStr = "http://uri.amap.com/navigation?from=" + "116.478346,39.997361,startpoint&to="+
                startLatlng.latitude+ "," + startLatlng.longitude+ ","+"天安门"
                +"&via=" + endLatlng.latitude + "," + endLatlng.longitude + ","+"百度大厦"
                +"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=1";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriStr));
        context.startActivity(intent);
    }

}
