/*
 * Binds the ticket dialog layout: a LinearLayout root with a title TextView, a close ImageView and
 * a TextView with ID tv_parks. inflate creates the tree from R.layout.dialog_ticket_layout and
 * hands the root to bind. bind checks the three IDs in order and either calls the private
 * constructor or throws, naming the first one absent.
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

/**
 * DialogTicketLayoutBinding - ViewBinding for dialog_ticket_layout.xml
 * 票据弹窗
 */
public final class DialogTicketLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvParks;

    /**
     * Private; instances come only from bind, after every child has been checked as non-null.
     */
    private DialogTicketLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogTitle,
            @NonNull ImageView ivClose,
            @NonNull TextView tvParks) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.ivClose = ivClose;
        this.tvParks = tvParks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false even when attaching, so the result is the layout root. The
     * manual addView then needs a non-null parent.
     */
    @NonNull
    public static DialogTicketLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ticket_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTicketLayoutBinding bind(@NonNull View rootView) {
        // Holds the most recent ID looked up. For example, with dialog_title and iv_close present
        // and tv_parks absent, it ends as R.id.tv_parks.
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.tv_parks;
                    TextView tvParks = ViewBindings.findChildViewById(rootView, id);
                    if (tvParks != null) {
                        // The root is cast to LinearLayout only here, after all lookups succeed.
                        return new DialogTicketLayoutBinding(
                                (LinearLayout) rootView,
                                dialogTitle,
                                ivClose,
                                tvParks);
                    }
                }
            }
        }
        // The resource name gives the package-qualified ID name for the NullPointerException
        // message.
        String missingSuffix = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
