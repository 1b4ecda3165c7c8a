// Stand-in for SmartRefreshLayout 1.x (not served by any registry), api package: a footer view told the load-more state (PULLING, RELEASABLE, LOADING).
package refresh;

import android.view.View;

public interface RefreshFooter {
    int PULLING = 0, RELEASABLE = 1, LOADING = 2;

    View getView();

    void onStateChanged(int state);
}
