// Stand-in for android-styled-dialogs 1.x on support-v4 fragments, as its callers use (not served by any registry): a dialog with title, message and two buttons that reports clicks to the ISimpleDialogListener
// (target fragment or activity) with its request code.
package eu.inmite.android.lib.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SimpleDialogFragment extends BaseDialogFragment {
    /**
     * The context is ignored, and this builder takes text only as CharSequence, where the
     * library's builder also resolves resource ids through the context.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    protected int getRequestCode() {
        return getArguments() == null ? -42 : getArguments().getInt("request_code", -42); // the library's default request code
    }

    protected ISimpleDialogListener getDialogListener() {
        Fragment target = getTargetFragment();
        if (target instanceof ISimpleDialogListener) return (ISimpleDialogListener) target;
        if (getActivity() instanceof ISimpleDialogListener) return (ISimpleDialogListener) getActivity();
        return null;
    }

    @Override
    protected Builder build(Builder builder) {
        Bundle a = getArguments() != null ? getArguments() : new Bundle();
        builder.setTitle(a.getCharSequence("title")).setMessage(a.getCharSequence("message"));
        if (a.getCharSequence("positive") != null) builder.setPositiveButton(a.getCharSequence("positive"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISimpleDialogListener l = getDialogListener();
                if (l != null) l.onPositiveButtonClicked(getRequestCode());
                dismiss();
            }
        });
        if (a.getCharSequence("negative") != null) builder.setNegativeButton(a.getCharSequence("negative"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISimpleDialogListener l = getDialogListener();
                if (l != null) l.onNegativeButtonClicked(getRequestCode());
                dismiss();
            }
        });
        return builder;
    }

    /**
     * This builder has no setter for a target fragment, a cancelable flag or a neutral button,
     * unlike the library's builder, so getDialogListener finds a target only if a caller sets one
     * on the returned fragment itself.
     */
    public static class SimpleDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private String tag = "simple_dialog";

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence("positive", text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence("negative", text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt("request_code", requestCode);
            return this;
        }

        public SimpleDialogBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment f = new SimpleDialogFragment();
            f.setArguments(args);
            f.show(fragmentManager, tag);
            return f;
        }
    }
}
