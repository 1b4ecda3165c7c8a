/*
 * Exposes the download file handler interface under a nested name.
 */
package com.lorrodex.base.util;

import com.lorrodex.base.interfaces.IDownloadFileHandler;

public class DownloadCallbacks {

    public interface RequestCallback extends IDownloadFileHandler {
    }
}
