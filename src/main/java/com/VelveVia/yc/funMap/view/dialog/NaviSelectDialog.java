/*
 * Shows a bottom-anchored dialog with three navigation choices and a cancel option. Each tap first
 * closes the dialog and then calls the listener method matching the tapped view, so choosing an
 * app hands the work to the caller. Cancel only closes it.
 */
package com.VelveVia.yc.funMap.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.VelveVia.yc.R;
import com.VelveVia.yc.databinding.DialogNavSelectBinding;

/**
 * Bottom dialog choosing the navigation app: Baidu, Gaode or the system one.
 */
public class NaviSelectDialog extends Dialog implements View.OnClickListener {

    public interface BindEventNaviListener {
        void startBaiDuNaviSDK();

        void startGaoDeNaviSDK();

        void startNativeNaviSDK();
    }

    private final BindEventNaviListener listener;

    public NaviSelectDialog(Context context, BindEventNaviListener listener) {
        super(context);
        this.listener = listener;
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogNavSelectBinding binding = DialogNavSelectBinding.inflate(getLayoutInflater());
        binding.tvBaiduNav.setOnClickListener(this);
        binding.tvGaodeNav.setOnClickListener(this);
        binding.tvNativeNav.setOnClickListener(this);
        binding.tvCancelNav.setOnClickListener(this);
        setContentView(binding.getRoot());
        // Anchors the window at the bottom at full width with content height and slides it with
        // the bottom animation style; when there is no window, the dialog keeps its defaults.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog first, including cancel, which matches no listener method.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_baidu_nav) listener.startBaiDuNaviSDK();
        else if (id == R.id.tv_gaode_nav) listener.startGaoDeNaviSDK();
        else if (id == R.id.tv_native_nav) listener.startNativeNaviSDK();
    }
}
