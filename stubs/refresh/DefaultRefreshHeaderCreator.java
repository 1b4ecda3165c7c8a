// Stand-in for SmartRefreshLayout 1.x (not served by any registry), api package.
package refresh;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
