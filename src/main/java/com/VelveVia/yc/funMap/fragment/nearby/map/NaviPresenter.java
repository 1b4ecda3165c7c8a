/*
 * Sends the user into driving navigation from the current position to a destination the caller
 * passes in. The start point is read from EtcpBaseApplication's latitude and longitude. It can do
 * this in five ways: the Baidu Map app through a URI and then the Baidu SDK, Baidu web navigation,
 * the AMap web URI, the AMap app's URI scheme, or BaiDuNaviManager's own navigator. The two
 * app-only paths first check that the package is installed; if it is not, they show a one-button
 * dialog and go no further. The constructor's Context supplies the start label, the package
 * manager and the host for that dialog.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.navi.BaiDuNaviManager;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.io.File;

public class NaviPresenter {
    Context cxt;
    /**
     * Package names that isAppInstalled checks before the matching app-based navigation is
     * launched.
     */
    private final String gaodePackname = "com.autonavi.minimap";
    private final String baiduPackname = "com.baidu.BaiduMap";
    double mLatStart = 39.909604;
    double mLonStart = 116.397228;
    /**
     * Label for the start point, filled in the constructor and shared by every URI and
     * NaviParaOption built here.
     */
    String startName = "";

    public NaviPresenter(Context cxt) {
        this.cxt = cxt;
        // Resources are read at construction, so cxt must be non-null and usable from the moment
        // the presenter is created.
        startName=cxt.getResources().getString(R.string.myloc);
    }




    /**
     * An app counts as installed only if PackageManager reports a package with this name.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            // Only the exception matters here; the returned PackageInfo is discarded, and flags 0
            // asks for no extra detail.
            cxt.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showToastDialog(String message) {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage(message);
        builder.setPositiveButton(ETCPApplication.getApplication().getString(R.string.sure), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        // When cxt is not a FragmentActivity, for example an application Context, the dialog is
        // built but never shown, so the missing-app case ends silently.
        if (cxt instanceof FragmentActivity) {
            builder.show(((FragmentActivity) cxt).getSupportFragmentManager(), "showToastDialog");
        }
    }

    /**
     * Launches the Baidu Map app's driving-direction URI first. Only when both storage permissions
     * are already granted does it also open navigation through the SDK. Otherwise it requests them
     * and returns, so the SDK step runs only on a later call.
     */
    public void startBaiDuNavi(Activity activity, double endLatitude, double endLongitude, String locationName) {

        if (!isAppInstalled(baiduPackname)) {
            showToastDialog("未发现百度地图，无法导航，请更换导航方式");
            return;
        }
        // Both origin and destination are written latitude first, e.g. latitude 39.9 and longitude
        // 116.4 give "39.9,116.4".
        String location = (EtcpBaseApplication.getLatitude()) + "," + (EtcpBaseApplication.getLongitude());
        String toPoint = "" + endLatitude + "," + endLongitude;
            Intent intent = new Intent();
            // 驾车路线规划
            intent.setData(Uri.parse("baidumap://map/direction?region=" + startName + "&origin=" + location + "&destination=" + toPoint + "&mode=driving"));
            activity.startActivity(intent);
            // This check comes after startActivity, so the direction URI is launched whether or
            // not the permissions are held.
            if (!PermisssionsManager.hasAllPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermisssionsManager.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }

            LatLng startLatlng = new LatLng((EtcpBaseApplication.getLatitude()), (EtcpBaseApplication.getLongitude()));
            LatLng endLatlng = new LatLng(endLatitude, endLongitude);
            NaviParaOption para = new NaviParaOption().startPoint(startLatlng).endPoint(endLatlng).startName(startName).endName(locationName);

            try {
                // A BaiduMapAppNotSupportNaviException is only printed, and the user sees nothing
                // beyond the direction URI already launched.
                BaiduMapNavigation.openBaiduMapNavi(para, activity);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }

    }

    /**
     * Opens Baidu's web navigation with only the two points and no names, and without checking for
     * any installed app.
     */
    public void startBaiDuWebNavi(Context context, double endLatitude, double endLongitude) {
        LatLng startLatlng = new LatLng(EtcpBaseApplication.getLatitude(), EtcpBaseApplication.getLongitude());
        LatLng endLatlng = new LatLng(endLatitude, endLongitude);
        BaiduMapNavigation.openWebBaiduMapNavi(
                new NaviParaOption().startPoint(startLatlng).endPoint(endLatlng), context);
    }

    public void startGaoDeNavi(Context context, double endLatitude, double endLongitude, String locationName) {
        // Both points pass through GPSUtil.bd09_To_Gcj02, and elements 0 and 1 of each returned
        // array fill the first and second numbers of from and to, in that order.
        double[] gaoDeStartLatLng = GPSUtil.bd09_To_Gcj02(EtcpBaseApplication.getLatitude(),EtcpBaseApplication.getLongitude());
        double[] gaoDeEndLatLng = GPSUtil.bd09_To_Gcj02(endLatitude,endLongitude);
        // locationName is URI-encoded but startName is inserted as it stands; coordinate=gaode
        // labels the numbers for the receiving page.
        String uriStr = "http://uri.amap.com/navigation?from=" + gaoDeStartLatLng[0] + "," + gaoDeStartLatLng[1] + "," +startName+
                "&to=" + gaoDeEndLatLng[0] + "," + gaoDeEndLatLng[1]
                + "," + Uri.encode(locationName) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=1";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriStr));
        // As an http URL it opens in whatever handles ACTION_VIEW for it, so this path needs no
        // installed map app and has no install check.
        context.startActivity(intent);
    }


    public void startNativeGaoDeNavi(Context context, double endLatitude, double endLongitude, String locationName) {
        if (!isAppInstalled(gaodePackname)) {
            showToastDialog("未发现高德地图，无法导航，请更换导航方式");
            return;
        }

        // One converter serves both points; each coord() call replaces the input before convert(),
        // so the start must be converted before the end is set.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL); // 设置源坐标类型为百度经纬度
        LatLng startLatLng = converter.coord(new LatLng(EtcpBaseApplication.getLatitude(), EtcpBaseApplication.getLongitude())).convert();
        LatLng endLatLng = converter.coord(new LatLng(endLatitude, endLongitude)).convert();
        Uri uri = Uri.parse(
                "androidamap://route/plan/?sourceApplication=" + context.getString(R.string.app_name)// 应用名称
                        + "&slat=" + startLatLng.latitude // 起点纬度
                        + "&slon=" + startLatLng.longitude // 起点经度
                        + "&sname=" + startName// 起点名称
                        + "&dlat=" + endLatLng.latitude// 终点纬度
                        + "&dlon=" + endLatLng.longitude// 终点经度
                        + "&dname=" + Uri.encode(locationName)// 终点名称
                        + "&dev=0" // 起终点是否是国测局坐标系
                        + "&t=0"); // t = 0 -> 驾车导航， 1 -> 公交导航, 2 -> 步行导航
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);

    }

    /**
     * 开始导航
     *
     * @param endLatitude  终点的纬度
     * @param endLongitude 终点的经度
     * @param locationName 终点名称
     */
    public void startNativeNavi(Activity activity, double endLatitude, double endLongitude, String locationName) {
        // Only with a network connection does it hand the current position, the myloc label and
        // the destination to the BaiDuNaviManager singleton. Without one it shows the
        // network-error toast and launches nothing.
        if (CheckNetwork.isConnected()){
                BaiDuNaviManager.getInstance().launchNavigator(activity, EtcpBaseApplication.getLatitude(), EtcpBaseApplication.getLongitude(), activity.getString(R.string.myloc), endLatitude, endLongitude, locationName);

        }else {
            ToastUtil.showNetError();
        }
    }

}
