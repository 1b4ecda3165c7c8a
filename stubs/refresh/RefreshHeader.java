// Stand-in for SmartRefreshLayout 1.x (not served by any registry), api package: a header view.
package refresh;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
