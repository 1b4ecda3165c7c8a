// Stand-in for iFlytek MSC speech SDK (not served by any registry).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
