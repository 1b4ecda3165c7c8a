/*
 * Gives typed access to the activity_home_card_view_item_other layout, whose LinearLayout root
 * holds an ImageView and a TextView. Either inflate overload builds the view tree and passes it to
 * bind. bind checks that both children are present and throws, naming the missing one, if they are
 * not.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityHomeCardViewItemOtherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvStatusDescription;

    private ActivityHomeCardViewItemOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull TextView tvStatusDescription) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvStatusDescription = tvStatusDescription;
    }

    /**
     * Finds iv_status first and casts it to ImageView, then finds tv_status_description and casts
     * it to TextView. A view with the right id but the wrong class fails on the cast. The root is
     * cast to LinearLayout.
     */
    @NonNull
    public static ActivityHomeCardViewItemOtherBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.iv_status;
        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_status);
        if (ivStatus != null) {
            missingId = R.id.tv_status_description;
            TextView tvStatusDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status_description);
            if (tvStatusDescription != null) {
                return new ActivityHomeCardViewItemOtherBinding((LinearLayout) view, ivStatus, tvStatusDescription);
            }
        }
        // Reached when either lookup returned null. For example, if iv_status is present but
        // tv_status_description is not, missingId was reassigned before the second find, so the
        // message names tv_status_description.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemOtherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemOtherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is kept false so the inflated root is what bind receives. When
        // attachToParent is true the view is added afterwards, and viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_other, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
