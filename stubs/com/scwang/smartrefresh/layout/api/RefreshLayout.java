// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout; the same type as refresh.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends refresh.RefreshLayout {
}
