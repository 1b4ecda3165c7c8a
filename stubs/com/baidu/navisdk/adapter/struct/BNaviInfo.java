// Stand-in for Baidu Navi SDK (not served by any registry): guidance data, never produced here.
package com.baidu.navisdk.adapter.struct;

public class BNaviInfo {
}
