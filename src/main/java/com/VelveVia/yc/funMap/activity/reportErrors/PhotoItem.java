/*
 * Holds one photo's path, empty by default, and a type flag.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

public class PhotoItem {
    int type;//1是已有图片
    String path="";
}
