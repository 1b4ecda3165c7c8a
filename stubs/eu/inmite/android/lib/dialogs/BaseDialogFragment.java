// Stand-in for android-styled-dialogs 1.x on support-v4 fragments, as its callers use (not served by any registry): a dialog whose title, message or view and buttons a subclass sets in build(Builder).
package eu.inmite.android.lib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract Builder build(Builder builder);

    /** A dialog class the fragment manager can't re-create (an inner class of a screen) is added for this run only, past the transaction's class check. */
    @Override
    public void show(FragmentManager manager, String tag) {
        int m = getClass().getModifiers();
        if (Modifier.isPublic(m) && (Modifier.isStatic(m) || !getClass().isMemberClass())) {
            super.show(manager, tag);
            return;
        }
        try {
            Field t = Fragment.class.getDeclaredField("mTag");
            t.setAccessible(true);
            t.set(this, tag);
            Method add = manager.getClass().getMethod("addFragment", Fragment.class, boolean.class);
            add.setAccessible(true);
            add.invoke(manager, this, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the activity's default theme and no window styling, where the
        // library applies its own dialog theme.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(build(new Builder(getActivity())).create());
        return dialog;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message, positiveText, negativeText;
        private View view;
        private View.OnClickListener positive, negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener l) {
            positiveText = text;
            positive = l;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener l) {
            negativeText = text;
            negative = l;
            return this;
        }

        /**
         * Lays out plain views built in code (title, message, custom view, then an end-aligned row
         * of negative and positive buttons), where the library inflates its own styled layouts;
         * this stub offers no icon, list or neutral button.
         */
        View create() {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            if (!TextUtils.isEmpty(title)) {
                TextView t = new TextView(context);
                t.setText(title);
                t.setTextSize(18);
                root.addView(t);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView m = new TextView(context);
                m.setText(message);
                m.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(m);
            }
            if (view != null) root.addView(view);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(buttons, negativeText, negative);
            addButton(buttons, positiveText, positive);
            root.addView(buttons);
            return root;
        }

        private void addButton(LinearLayout parent, CharSequence text, View.OnClickListener l) {
            if (text == null) return;
            Button b = new Button(context);
            b.setText(text);
            b.setOnClickListener(l);
            parent.addView(b);
        }
    }
}
