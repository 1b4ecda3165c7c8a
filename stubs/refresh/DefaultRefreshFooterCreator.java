// Stand-in for SmartRefreshLayout 1.x (not served by any registry), api package.
package refresh;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
