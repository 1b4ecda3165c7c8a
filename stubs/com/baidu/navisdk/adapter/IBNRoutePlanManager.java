// Stand-in for Baidu Navi SDK (not served by any registry).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
