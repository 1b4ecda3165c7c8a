/*
 * Handles uncaught exceptions by writing the stack trace plus a device summary to etcp_app.log
 * under an ETCP folder on external storage, then ending the process. The folder path and device
 * string are computed once when the class loads, reading EtcpBaseApplication.appContext, so the
 * class should load only after that context is set. The write runs on a separate thread that the
 * handler joins before killing the process.
 */
package com.VelveVia.yc;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.VelveVia.yc.util.SystemUtil;
import com.lorrodex.base.application.EtcpBaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * 未捕获异常的处理器，将异常堆栈和设备信息写入日志文件。
 */
public class UEHandler implements Thread.UncaughtExceptionHandler {

    private static String LOG_TAG = "ETCP";
    private static String logDirPath = buildLogDirPath();
    /**
     * Static initializers run in textual order, so LOG_TAG is already set when buildLogDirPath
     * runs.
     */
    private static String deviceInfo = buildDeviceInfo();

    private static String buildDeviceInfo() {
        String versionName = SystemUtil.getAppVersionName(EtcpBaseApplication.appContext);
        int sdk = android.os.Build.VERSION.SDK_INT;
        String deviceName = Build.DEVICE;
        // The result is appended directly after the stack trace, in the form
        // ",ver:<name>,sdk<level>,phone:<device>".
        return ",ver:" + versionName
                + ",sdk" + sdk
                + ",phone:" + deviceName;
    }

    private static String buildLogDirPath() {
        File file = new File(Environment.getExternalStorageDirectory(), LOG_TAG);
        return file.getAbsolutePath();
    }

    /**
     * The log is written on a new thread; this handler waits for it and then ends the process.
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        //启一个新的线程写入异常日志
        Thread writer = new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream output = null;
                ByteArrayOutputStream byteOutput = null;
                PrintStream printStream = null;
                try {
                    byteOutput = new ByteArrayOutputStream();
                    File dirFile = new File(logDirPath);
                    if (!dirFile.exists()) {
                        // If the folder cannot be created, the FileOutputStream constructor
                        // throws. The catch prints the error and nothing is written.
                        dirFile.mkdirs();
                    }
                    File logFile = new File(dirFile, "etcp_app.log");
                    // The stream is not opened in append mode, so each crash replaces the previous
                    // log.
                    output = new FileOutputStream(logFile);

                    printStream = new PrintStream(byteOutput);
                    ex.printStackTrace(printStream);
                    byte[] data = byteOutput.toByteArray();
                    // The bytes are decoded with the platform default charset, and getBytes below
                    // encodes with the same charset.
                    String string = new String(data);
                    Log.e("UEHandler", string);
                    String errorMsg = string + deviceInfo;
                    output.write(errorMsg.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (printStream != null) {
                            printStream.close();
                        }
                        if (output != null) {
                            output.flush();
                            output.close();
                        }
                        if (byteOutput != null) {
                            byteOutput.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        writer.start();
        try {
            // Joining holds the process alive until the log is written. If interrupted, the
            // process is killed at once, possibly before the write finishes.
            writer.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if killProcess has not already ended the process, exiting with status 1.
        System.exit(1);
    }
}
