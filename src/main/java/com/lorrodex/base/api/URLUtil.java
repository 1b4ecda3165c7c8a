package com.lorrodex.base.api;

import com.lorrodex.base.util.MD5Utils;

import java.util.Map;

/**
 * The "validate" signature binds the parameters to the endpoint: MD5 of the URL's path, "?" and the
 * parameters joined in order. Only the path counts, so the server setting does not change it.
 */
public class URLUtil {

    public static String getPath(String url) {
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String p = path < 0 ? "/" : url.substring(path);
        int query = p.indexOf('?');
        return query < 0 ? p : p.substring(0, query);
    }

    public static String getValidate(String url, Map<String, String> params) {
        return MD5Utils.md5(getPath(url) + "?" + MD5Utils.joinParams(params));
    }
}
