/*
 * Does the report-error screen's non-view work and reports results through the ReportListener. It
 * loads problem types for a parking id, uploads each photo as a downsized Base64 string, and posts
 * the final report. Upload and commit share one loading dialog, created on first use, shown before
 * the request and hidden in each onFinish, which also sends a finish action through
 * ObserverManager. For pictures it builds camera and gallery intents, and keeps the camera's
 * output Uri so getAbsPath can fall back to it when the result Intent has no data. Helpers check
 * phone numbers and emoji and join strings into a comma list.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.util.BitmapUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.widget.BottomView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class ReportPresenter {

    ReportListener  listener;
    /**
     * Set by startCamera and read by getAbsPath when the result Intent carries no Uri, so a camera
     * result can only be resolved after startCamera has run.
     */
    private Uri photoUri;
    /**
     * Created once by showProgress and reused afterwards, so it stays bound to the first Context
     * passed in.
     */
    private Dialog progressDialog = null;

    public ReportPresenter(ReportListener  listener){
        this.listener=listener;
    };


    /**
     * Returns true as soon as one char falls outside the values isNonEmojiCharacter accepts. An empty
     * string gives false. The check works on UTF-16 units, so a character above U+FFFF is caught
     * by its surrogate halves.
     */
    public boolean containsEmoji(String source) {
        // A null source throws NullPointerException here.
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNonEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是emoji表情
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing when no dialog exists or it is already hidden. Exceptions from dismiss are
     * caught and printed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves a picked or captured image to a file path. A gallery result brings its Uri in the
     * Intent; otherwise the Uri kept by startCamera is used. Shows a toast and returns "" when
     * neither is present, and can return null when no step yields a path.
     */
    public String getAbsPath(Activity ctx,Intent data) {
        Uri photoUri = null;
        if (data != null && data.getData() != null) {
            photoUri = data.getData();
        } else {
            photoUri = this.photoUri;
        }

        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor;
        if (photoUri == null) {
            Toast.makeText(ETCPApplication.getApplication(), "图片加载失败", Toast.LENGTH_SHORT).show();
            return "";
        }
        String scheme = photoUri.getScheme();
        // A Uri with no scheme or a file scheme already holds the path.
        if (scheme == null) {
            path = photoUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = photoUri.getPath();
        }
        // 无论哪种scheme都尝试从媒体库查询真实路径
        cursor = ctx.getContentResolver().query(photoUri, projection, null, null, null);
        // When the query returns a row with a DATA column, its value replaces any path taken from
        // the Uri. With no cursor or no row, the Uri path stands.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } finally {
                // The finally block closes the cursor even if reading from it throws.
                cursor.close();
            }
        }

        return path;
    }


    /**
     * Adds a comma after every entry: ["a","b"] gives "a,b,", and an empty list gives "".
     */
    public  String getPhotos(List<String> photos) {
        String temp="";
        for (String s : photos) {
            temp=temp+s+",";
        }

        return temp;
    }


    /**
     * Shows the loading dialog, then posts the report, with a null description or phone sent as
     * "". Success calls onResponseCommitSuccess. A network failure and a server error code each
     * show a toast. onFinish hides the dialog and notifies observers of
     * REPORT_ERROR_COMMIT_FINISH.
     */
    public void httpRequestCommitFeedback(Context ctx,String parkingId, int problemType, String imageUrl, String problemDescription, String contactPhone){
        showProgress(ctx);
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("parkingId", parkingId);
        // The userId is taken from UserManager rather than passed in by the caller.
        map.put("userId", UserManager.getUserId());
        map.put("problemType", String.valueOf(problemType));
        map.put("imageUrl", imageUrl);
        map.put("problemDescription", problemDescription==null?"":problemDescription);
        map.put("contactPhone", contactPhone==null?"":contactPhone);

        AbsGateway.getInstance().requestHttpNetworkByPost(UrlConfig.REPORT_ERROR_COMMIT, map, true,new ResultCallback<HttpResult<String>>() {
            @Override
            public void onResponse(HttpResult<String> httpResult) {
                listener.onResponseCommitSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showError("请检查网络后重试");
            }

            @Override
            public void onFinish() {
                dismissProgress();
                com.lorrodex.base.logic.common.ObserverManager.getInstance().notifyObservers(LogicActions.REPORT_ERROR_COMMIT_FINISH, "", 0);
            }

            // This overload receives a server result code and message, and the message is shown as
            // an error toast.
            @Override
            public void onResponse(int resCode, String resMsg) {
                ToastUtil.showError(resMsg);
            }
        });
    }



    /**
     * Overrides only the success path, handing the returned list to onResponseProblemList, and
     * shows no loading dialog.
     */
    public  void  httpRequestProblemList(String parkingId){
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("parkingId", parkingId);
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.REPORT_ERROR_PROBLEM_LIST, map, true,new ResultCallback<HttpResult<List<ReportItem>>>() {
            @Override
            public void onResponse(HttpResult<List<ReportItem>> httpResult) {
                listener.onResponseProblemList(httpResult.getData());
            }
        });
    }


    /**
     * Sends one POST for each photo that has a non-empty path, in list order, and passes each
     * reply's data to onResponseImageSuccess. The dialog is shown once before the loop, while
     * every request's onFinish dismisses it and sends REPORT_ERROR_UPLOAD_FINISH, so observers get
     * one notice per uploaded photo.
     */
    public void httpUploadImage(Context ctx,List<PhotoItem> photos){
        showProgress(ctx);
        for (PhotoItem item : photos) {
            String path = item.path;
            // Items with an empty path, such as a default PhotoItem, send no request.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            // Resolves to the String overload of getPhotos below, which sends the downsized image
            // as Base64 rather than the path.
            map.put("image", getPhotos(path));
            AbsGateway.getInstance().requestHttpNetworkByPost(UrlConfig.REPORT_ERROR_UPLOAD_IMAGE, map, new ResultCallback<HttpResult<String>>() {
                @Override
                public void onResponse(HttpResult<String> httpResult) {
                    listener.onResponseImageSuccess(httpResult.getData());
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showError("图片上传失败");
                }

                @Override
                public void onFinish() {
                    dismissProgress();
                    com.lorrodex.base.logic.common.ObserverManager.getInstance().notifyObservers(LogicActions.REPORT_ERROR_UPLOAD_FINISH, "", 0);
                }

                @Override
                public void onResponse(int resCode, String resMsg) {
                    ToastUtil.showError(resMsg);
                }
            });
        }
    }



    /**
     * Accepts exactly 11 digits that start with 1, because String.matches must cover the whole
     * input. "13800000000" matches, while "1380000000" (10 digits) and "+8613800000000" do not.
     * Null or empty input gives false.
     */
    public boolean isMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            String pattern = "[1]\\d{10}";
            return phoneNumber.matches(pattern);
        }
    }



    /**
     * Shows a bottom sheet with camera, gallery and cancel buttons. Each button dismisses the
     * sheet, and the first two then call openCamera or openGallery.
     */
    public  void showBottomView(Activity ctx){
        BottomView bottomView = new BottomView(ctx, R.style.BottomViewTheme_Defalut, R.layout.layout_switch_pic);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        bottomView.showBottomView(false);
        // bottomView is effectively final, which lets the anonymous listeners use it.
        bottomView.getView().findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                listener.openCamera();
            }
        });
        bottomView.getView().findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                listener.openGallery();
            }
        });
        bottomView.getView().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
    }


    /**
     * Builds the dialog from the first Context passed and reuses it on later calls. Exceptions
     * from creating or showing it are caught and printed.
     */
    public  void showProgress(Context ctx) {
        try {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createLoadingDialog(ctx);
            }
            progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    protected Pair<Intent,File> startCamera(Activity ctx) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = new File(ctx.getCacheDir().getAbsolutePath(), "etcp_photo_temp" + System.currentTimeMillis() + ".png");
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(imageFile);
        } else {
            photoUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", imageFile);
        }
        // Grants read access on the Uri to the app that handles the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
       return  Pair.create(intent,imageFile);
    }

    /**
     * Returns a pick intent over external images. The chosen Uri comes back as the result Intent's
     * data, which getAbsPath checks first.
     */
    protected Intent startGallery() {
       return  new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }







    /**
     * Decodes the file through BitmapUtil with limits of 800 and 800, then encodes it as Base64. A
     * file that fails to decode gives "".
     */
    public  String getPhotos(String path){
        Bitmap bitmap = BitmapUtil.decodeFileSized(path, 800, 800);
        if (bitmap == null) {
            return "";
        }
        return BitmapUtil.bitmapToBase64(bitmap);
    }


    /**
     * Accepts NUL, tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. For example, 'A' (0x41)
     * passes, while 0x7 and 0xD83D fall outside these ranges and count as emoji.
     */
    private boolean isNonEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


}
