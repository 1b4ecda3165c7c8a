/*
 * A popup that shows an optional text and a Glide-loaded image, and passes the share-button tap to
 * a listener the caller supplies. Callers store the text and image URL with setTextValue and the
 * listener with setOnClickListener before the view is built. onCreateView reads the text and URL
 * only once, so later calls do not change a dialog that is already showing. The close button logs
 * an event and dismisses, while the share button leaves dismissal to the listener.
 */
package com.VelveVia.yc.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.bumptech.glide.Glide;
import com.lorrodex.base.util.ETCPClickUtil;

public class LongRentShareDialogFragment extends DialogFragment implements View.OnClickListener {

    private Button btnShare;
    private ImageButton ibClose;
    private OnShareClickListener mClickListener;
    /**
     * Read only in onCreateView; when null or empty, the layout keeps its own text, and no image
     * load is started for an empty imgUrl.
     */
    String value;
    String imgUrl;

    public static LongRentShareDialogFragment newInstance() {
        return new LongRentShareDialogFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                if (mClickListener != null) {
                    mClickListener.onClick(v, this);
                }
                break;
            case R.id.ib_close:
                ETCPClickUtil.logEvent(getContext(), "longrent_shareclose");
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, which happens
        // after onCreateView returns, so this call has to run here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        FrameLayout ll = (FrameLayout) inflater.inflate(R.layout.fragment_longrent_share_dialog, container, false);
        btnShare = (Button) ll.findViewById(R.id.btn_share);
        ibClose = (ImageButton) ll.findViewById(R.id.ib_close);
        ImageView ivPopupImg = (ImageView) ll.findViewById(R.id.iv_popup_img);
        TextView tvValue = (TextView) ll.findViewById(R.id.tv_popup_value);
        if (!TextUtils.isEmpty(value)) {
            tvValue.setText(value);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext()).load(imgUrl).into(ivPopupImg);
        }
        ibClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        return ll;
    }


    public void setOnClickListener(OnShareClickListener listener) {
        mClickListener = listener;
    }



    public interface OnShareClickListener {
        void onClick(View view, DialogFragment dialog);
    }

    public void setTextValue(String value,String imgUrl){
        this.value =value;
        this.imgUrl = imgUrl;
    }
}
