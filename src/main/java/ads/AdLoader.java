/*
 * Declares loading an ad from a Context, optionally reporting to a LoadListener.
 */
package ads;

import android.content.Context;

import d2.loader.LoadListener;

public interface AdLoader {
    void load(Context context);
    void load(Context context, LoadListener loadListener);
}
