/*
 * Creates an item view from a Context and fills it with the item at a given position.
 */
package ui;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {

    View createView(Context context);

    void bindView(Context context, int position, T item);
}
