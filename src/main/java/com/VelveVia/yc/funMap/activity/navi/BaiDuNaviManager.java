/*
 * Wraps the navigation SDK behind a lazily created singleton that prepares a storage folder,
 * initializes the SDK and plans a two-point route. The constructor resolves the external storage
 * root into mSDCardPath, which initNavi later hands to the SDK config. initNavi must have
 * succeeded before launchNavigator does anything, because route planning is skipped while the SDK
 * is not initialized. After a successful init, a platform TextToSpeech engine is created and, if
 * at least one engine exists, is registered as the SDK's outer voice player. Route results come
 * back on a main-thread Handler, which opens NaviBaiduActivity once the route is ready.
 */
package com.VelveVia.yc.funMap.activity.navi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaiDuNaviManager {

    /**
     * Folder name under the storage root; initDirs creates it and initNavi passes the same name to
     * the SDK, so the two must agree.
     */
    private static final String APP_FOLDER_NAME = "ETCP";
    /**
     * Both must be granted before any route request; if either is missing, launchNavigator asks
     * for both and returns.
     */
    private static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Requested at most once per instance, guarded by hasRequestComAuth.
     */
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Request codes only tag the permission dialogs; the answers go to the requesting activity's
     * onRequestPermissionsResult, not to this class.
     */
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;

    /**
     * Set on the first getInstance call and never reset here, so initDirs and the folder lookup
     * run only once.
     */
    static BaiDuNaviManager instance;

    /**
     * Application context captured in routeplanToNavi and used later by the route handler, so it
     * does not hold the calling activity.
     */
    private Context cxt;
    private boolean hasRequestComAuth = false;
    /**
     * Null when storage was not mounted at construction; initNavi passes it to the SDK as is.
     */
    private String mSDCardPath;

    //TTS播放器
    private TextToSpeech textToSpeech;

    private BaiDuNaviManager() {
        initDirs();
    }

    public static BaiDuNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiDuNaviManager();
        }
        return instance;
    }

    /**
     * 返回应用SD卡根目录
     */
    private String getSdcardDir() {
        // Any state other than mounted, such as read-only, returns null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Stops at the first permission not granted, so it is true only when both base permissions are
     * granted.
     */
    private boolean hasBasePhoneAuth(Activity context) {
        PackageManager pm = context.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean hasCompletePhoneAuth(Activity context) {
        PackageManager pm = context.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when storage is unmounted or mkdir throws, but the constructor ignores the
     * result.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    //初始化tts监听
    private void initTTS(Context context) {
        try {
            // The listener runs after the engine binds, by which time textToSpeech has been
            // assigned and can be read inside it.
            textToSpeech = new TextToSpeech(context, status -> {
                System.out.println("----->playTTSText-onInit: " + status);
                if (status == TextToSpeech.SUCCESS) {
                    List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();

                    for (TextToSpeech.EngineInfo engineInfo : engines) {
                        System.out.println("------->onInit-engineInfo: " + engineInfo.name);
                    }

                    // If getEngines() returns an empty list, no outer player is registered and the
                    // SDK gets no voice callback from this class.
                    if (engines.size() > 0) {
                        outSideTTS();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void outSideTTS() {
        // Routes each SDK voice prompt to the platform engine.
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String text, String s1, int i, String s2) {
//                播放文本

                if (textToSpeech != null) {
                    // QUEUE_FLUSH drops anything still queued, so a new prompt cuts off the one
                    // before it.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                return 0;
            }

            @Override
            public int getTTSState() {
//                当前是否在播放
                return 1;
            }

            @Override
            public void stopTTS() {
            }
        });

    }


    private void routeplanToNavi(Activity context, double goLat, double goLon, String goname, double endLat, double endLon, String endtName) {

        cxt = context.getApplicationContext();
        // On the first call without the phone-state permission it requests it and returns; on
        // later calls it shows a toast and plans the route anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCompletePhoneAuth(context)) {
            if (!hasRequestComAuth) {
                hasRequestComAuth = true;
                context.requestPermissions(authComArr, authComRequestCode);
                return;
            } else {
                Toast.makeText(cxt, "没有完备的权限!", Toast.LENGTH_SHORT).show();
            }
        }


        // The name doubles as the description for both nodes.
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(goLat)
                .longitude(goLon)
                .name(goname)
                .description(goname).build();

        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(endLat)
                .longitude(endLon)
                .name(endtName)
                .description(endtName).build();


        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // Start and end nodes are passed in that order; the main-looper Handler makes the toast
        // and startActivity below run on the UI thread.
        BaiduNaviManagerFactory.getRoutePlanManager()
                .routePlanToNavi(list, 1, null, new Handler(Looper.getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        System.out.println("----->msg: " + msg.what);
                        switch (msg.what) {
                            case 8000://准备路线成功    跳转到导航
                                // cxt is an application context, which is why getIntent adds
                                // FLAG_ACTIVITY_NEW_TASK.
                                cxt.startActivity(NaviBaiduActivity.getIntent(cxt));
                                break;

                            case 1003://算路失败
                                Toast.makeText(cxt, "算路失败", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                break;
                        }

                    }


                });


    }

    public void initNavi(Context ctx) {
        // Repeat calls return here, so listener, log and TTS setup happen only for the first
        // successful init.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }

        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .sdcardRootPath(mSDCardPath)
                .appFolderName(APP_FOLDER_NAME)
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        System.out.println("--->onAuthResult: "+msg);
                    }

                    @Override
                    public void initStart() {

                    }

                    @Override
                    public void initSuccess() {
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);

                        // TTS setup waits for a successful init; a failed init leaves no voice
                        // player registered.
                        initTTS(ctx);
                    }

                    @Override
                    public void initFailed(int errCode) {

                    }
                })
                .build();

        BaiduNaviManagerFactory.getBaiduNaviManager().init(ctx, config);
    }

    public void launchNavigator(Activity ctx, double goLat, double goLon, String goName, double endLat, double endLon, String endName) {
        // Without both base permissions it asks for them and returns; nothing in this class
        // retries, so the caller must call again after the user grants them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasBasePhoneAuth(ctx)) {
            ctx.requestPermissions(authBaseArr, authBaseRequestCode);
            return;
        }

        // When the SDK is not initialized, the call does nothing and the user sees no message.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) { //已初始化  开始导航
            routeplanToNavi(ctx, goLat, goLon, goName, endLat, endLon, endName);
        }

    }

    private String getSdcardDir(Context ctx) {
//        存应用目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the app-specific external directory is used, falling back to internal
            // storage when it is null or absent.
            File externalFilePath = ctx.getExternalFilesDir(null);
            if (externalFilePath != null && externalFilePath.exists()) {
                return externalFilePath.getPath();
            } else {
                return ctx.getFilesDir().getPath();
            }
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

    }

    /**
     * 获取TTS的AppID
     */
    public static String getTTSAppID() {
        return "YOUR_TTS_APP_ID";
    }

    public static String getTTSAppKey() {
        return "YOUR_TTS_APP_KEY";
    }

    public static String getTTSsecretKey() {
        return "YOUR_TTS_SECRET_KEY";
    }

}
