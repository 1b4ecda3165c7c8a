/*
 * Callbacks through which the adapters and the presenter report taps, photo picks and network
 * results to the screen that owns them.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import java.util.List;

public interface  ReportListener {

    void onResponseProblemList(List<ReportItem> datas);
    void onCLickAddPhoto();
    void onCLickRadioButton(ReportItem item);
    void onCLickShowPhoto(String path,int pos);

    void openCamera();
    void openGallery();
    void onClickDeletePhoto(int pos);
    void onResponseImageSuccess(String path);
    void onResponseCommitSuccess();


}
