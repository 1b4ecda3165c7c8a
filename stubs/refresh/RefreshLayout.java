// Stand-in for SmartRefreshLayout 1.x (not served by any registry), its api package under the name this code uses: the refresh layout.
package refresh;

public interface RefreshLayout {
    RefreshLayout finishLoadMore();
}
