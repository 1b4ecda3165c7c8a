/*
 * Builds and shows the app's standard dialogs: two-button prompts, a one-button hint and loading
 * spinners. Every builder uses the loading_dialog style, inflates a layout, fills in texts, wires
 * button clicks to a DialogActionListener or DialogButtonListener, and installs a show listener
 * that calls ToastUtil.dismiss(). The create methods return an unshown dialog for the caller to
 * show and dismiss. The show methods display the dialog at once and return nothing, so the only
 * handle is the dialog passed to the listener. Button clicks never dismiss the dialog themselves;
 * listeners must close it.
 */
package com.lorrodex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrodex.base.R;
import com.lorrodex.base.util.ToastUtil;

public class DialogUtils {

    /**
     * 创建一个Dialog
     *
     * @param btn1Name 左侧按钮文字
     * @param btn2Name 右侧按钮文字
     */
    public static Dialog createDialog(Context context, int dialogLayout,
                                      int iconResourceId, String content, String btn1Name,
                                      String btn2Name, boolean cancelable,
                                      final DialogActionListener listener) {
        // Final because the click listeners below capture it and hand it to the callback.
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // The one flag governs both back-key and outside-touch cancellation.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        View rootView = LayoutInflater.from(context).inflate(dialogLayout,
                null);
        ImageView imageView = (ImageView) rootView
                .findViewById(R.id.info_imageview);
        // Only a positive id is treated as a drawable. Otherwise the view is set to GONE, so it
        // takes no space in the layout.
        if (iconResourceId > 0) {
            imageView.setImageResource(iconResourceId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView titleTv = (TextView) rootView
                .findViewById(R.id.title_textview);
        // The content argument goes into the view with id title_textview.
        titleTv.setText(content);

        Button rightBtn = (Button) rootView.findViewById(R.id.right_button);
        rightBtn.setText(btn2Name);
        // The right button reports onPositiveClick and leaves the dialog open; the listener
        // decides whether to dismiss it.
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(dialog);
                }
            }
        });

        Button leftBtn = (Button) rootView.findViewById(R.id.left_button);
        leftBtn.setText(btn1Name);
        // The left button reports onNegativeClick and, like the right button, does not dismiss the
        // dialog itself.
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick(dialog);
                }
            }
        });

        // Runs on every show, including repeated shows of the same dialog instance.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        dialog.setContentView(rootView);
        // Returned unshown, so callers can adjust the dialog before calling show().
        return dialog;
    }

    /**
     * 创建一个缓冲动画的Dialog
     *
     * @return 这个dialog 没有接口来setcontent
     */
    public static Dialog createLoadingDialog(Context context) {
        // 得到布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        // 主布局。动画效果由里面的ImageView实现
        LinearLayout layout = (LinearLayout) view
                .findViewById(R.id.dialog_view);
        // The spin animation starts on the inflated view now, before the dialog exists or is
        // shown.
        ImageView img = (ImageView) view.findViewById(R.id.img);
        // 加载动画
        Animation animationrotate = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        // 开始动画
        img.startAnimation(animationrotate);
        // 创建对话框
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        // The back key can cancel the spinner. Outside-touch cancellation is not set here, so the
        // style's default applies.
        loadingDialog.setCancelable(true);
        // Only the dialog_view subtree becomes the content, not the whole inflated view.
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    /**
     * 创建一个缓冲动画的Dialog ，并且设置文字
     *
     * @param text    要显示的文字
     */
    public static Dialog createLoadingDialogWithText(Context context,
                                                     String text) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) view
                .findViewById(R.id.dialog_view);
        // 找到TextView，设置文字
        TextView loadTv = (TextView) view.findViewById(R.id.tv_loading_text);
        // The text goes straight to setText with no emptiness check, unlike the title check in
        // createLoadingDialogWithTitle.
        loadTv.setText(text);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        Animation animationrotate = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        img.startAnimation(animationrotate);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    /**
     * 创建一个带标题的缓冲动画的Dialog
     */
    public static Dialog createLoadingDialogWithTitle(Context context,
                                                      String title) {
        // 得到布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading_with_title, null);
        // 主布局。动画效果由里面的ImageView实现
        LinearLayout layout = (LinearLayout) view
                .findViewById(R.id.dialog_view);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        // 加载动画
        Animation animationrotate = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        // 开始动画
        img.startAnimation(animationrotate);

        TextView messageTv = (TextView) view.findViewById(R.id.message_tv);
        // 如果标题不为空
        if (!TextUtils.isEmpty(title)) {
            // Only a non-empty title replaces the layout's own message text; null or "" keeps the
            // layout's text.
            messageTv.setText(title);
        }

        // 创建对话框
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(layout);
        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        // Returned unshown. Unlike the other loading builders, setCancelable is not called here,
        // so the Dialog default applies.
        return loadingDialog;
    }

    /**
     * 一个带有两个按钮的Dialog
     *
     * @param iconResourceId 图标资源id
     * @param left_btn_name 左侧按钮文字
     * @param right_btn_name 右侧按钮文字
     */
    public static void showOkCancelDialog(Context context, int iconResourceId,
                                          String content, String left_btn_name, String right_btn_name,
                                          boolean cancelable, DialogActionListener listener) {
        // iconResourceId is the icon id, and zero or less hides the icon. left_btn_name reports
        // onNegativeClick and right_btn_name reports onPositiveClick.
        Dialog dialog = createDialog(context, R.layout.dialog_with_ok_and_cancel_layout, iconResourceId,
                content, left_btn_name, right_btn_name, cancelable, listener);
        // Shows the dialog at once and returns nothing. The dialog then closes only through the
        // listener's dialog argument, or by cancelling when cancelable is true.
        dialog.show();
    }

    /**
     * 显示一个带两个按钮的Dialog。 确认和取消
     *
     * @param title             消息传入"" 就不显示
     * @param cancelable        设置返回键是否可以关闭
     */
    public static void showLeftRightDialog(Context context,
                                           String title, String content, String leftBtnName,
                                           String rightBtnName, boolean cancelable,
                                           final DialogActionListener dialogActionListener) {
        // Captured by the click listeners below, which pass it to the callback.
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_left_right_button_layout, null);


        TextView tvTitle = (TextView) rootView.findViewById(R.id.titleTv);

        // Null or "" hides the title row entirely rather than showing an empty line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);

        }
        TextView tvMsg = (TextView) rootView.findViewById(R.id.msgTv);
        tvMsg.setText(content);
        TextView lBtn = (TextView) rootView.findViewById(R.id.lBtn);

        View midLine = rootView.findViewById(R.id.botmidline);
        // An empty left name hides both the left button and the divider, so passing "" produces a
        // single right-button dialog.
        if (TextUtils.isEmpty(leftBtnName)) {
            lBtn.setVisibility(View.GONE);
            midLine.setVisibility(View.GONE);
        } else {
            lBtn.setVisibility(View.VISIBLE);
            midLine.setVisibility(View.VISIBLE);
            lBtn.setText(leftBtnName);
            lBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialogActionListener != null) {
                        dialogActionListener.onNegativeClick(dialog);
                    }
                }
            });
        }

        TextView rBtn = (TextView) rootView.findViewById(R.id.rBtn);
        // The right button is always shown and wired, even when rightBtnName is empty.
        rBtn.setText(rightBtnName);
        rBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveClick(dialog);

                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        dialog.setContentView(rootView);
        dialog.show();
    }

    /**
     * 创建带button的dialog
     */
    public static void showHintDialog(Context context, int resourceId, String text, String buttonText,
                                      final DialogButtonListener listener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // Not cancelable, so the back key cannot close it. Only the listener can dismiss it, and a
        // null listener leaves it open.
        dialog.setCancelable(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        ImageView img = (ImageView) rootView.findViewById(R.id.img);
        // Set without a check, unlike createDialog, which hides the icon for ids of 0 or below.
        img.setImageResource(resourceId);

        TextView textView = (TextView) rootView.findViewById(R.id.text);
        textView.setText(text);
        Button button = (Button) rootView.findViewById(R.id.button);
        button.setText(buttonText);
        // The text colour is forced to white in code, overriding whatever the layout sets.
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBtnClickListener(dialog);

            }
        });
        dialog.setContentView(rootView);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtil.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Identical to createLoadingDialogWithText. It overloads the one-argument createLoadingDialog
     * with a text parameter.
     */
    public static Dialog createLoadingDialog(Context context, String text) {
        return createLoadingDialogWithText(context, text);
    }

    /**
     * Also delegates to createLoadingDialogWithText; no progress value is involved.
     */
    public static Dialog createProgressLoadingDialog(Context context, String text) {
        return createLoadingDialogWithText(context, text);
    }

    /**
     * showOkCancelDialog with an ITwoButtonListener: the left button cancels, the right one is OK.
     */
    public static void showDialog(Context context, int iconResourceId, String content, String leftBtnName,
                                  String rightBtnName, boolean cancelable, final ITwoButtonListener listener) {
        // A null listener makes both buttons do nothing. Because showOkCancelDialog never
        // dismisses, the dialog then closes only by cancelling.
        showOkCancelDialog(context, iconResourceId, content, leftBtnName, rightBtnName, cancelable,
                new DialogActionListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (listener != null) listener.onBtnOkClickListener(dialog);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        if (listener != null) listener.onBtnCancelClickListener(dialog);
                    }
                });
    }
}
