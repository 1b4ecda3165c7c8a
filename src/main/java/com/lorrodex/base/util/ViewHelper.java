/*
 * Derives readable labels for views from the resource entry name of their id, their content
 * description, their text or their class name, and writes composed labels back as content
 * descriptions. It also passes click events with an id to ETCPClickUtil.logEvent using the view's
 * context.
 */
package com.lorrodex.base.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHelper {

    public static String getResourceName(Resources resources, int resId) {
        String name = "";
        // getResourceEntryName throws for an id with no resource entry, such as a generated id;
        // the empty name is returned then.
        try {
            name = resources.getResourceEntryName(resId);
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 获取view的描述
     *
     * @return view的描述
     */
    public static String getDescription(View view) {
        if (view == null) {
            return "";
        }
        String des = "";
        CharSequence cd = view.getContentDescription();
        // Only a String description is used; any other CharSequence type, such as styled text,
        // falls through to getViewName.
        if (cd instanceof String) {
            String str = (String) cd;
            if (!TextUtils.isEmpty(str)) {
                des = str;
            }
        }
        if (TextUtils.isEmpty(des)) {
            des = getViewName(view);
        }
        return des;
    }

    /**
     * 获取view的名称
     *
     * @param view 设置view
     * @return 工程R指向的view资源名称
     */
    public static String getViewName(View view) {
        if (view == null) {
            return "";
        }
        String name = "";
        try {
            int id = view.getId();
            // An id takes priority even if its entry name comes back empty. Without one, a
            // TextView gives its text, an ImageView its description or else its class name, and
            // any other view its class name.
            if (id != View.NO_ID) {
                name = ViewHelper.getResourceName(view.getResources(), id);
            } else {
                if (view instanceof TextView) {
                    name = ((TextView) view).getText().toString();
                } else if (view instanceof ImageView) {
                    CharSequence charSequence = view.getContentDescription();
                    if (charSequence != null) {
                        name = charSequence.toString();
                    }
                    if (TextUtils.isEmpty(name)) {
                        name = view.getClass().getName();
                    }
                } else {
                    name = view.getClass().getName();
                }
            }
        } catch (Exception e) {
            // Any failure falls back to the class name.
            name = view.getClass().getName();
        }
        return name;
    }

    /**
     * The view must be non-null.
     */
    public static void setDescription(View view, String cd) {
        view.setContentDescription(cd);
    }

    /**
     * 为item设置内容
     *
     * @param view    view控件
     * @param tag     标签
     * @param content 内容
     */
    public static void setItemDescriptionWithMsg(View view, String tag, String content) {
        if (view == null) {
            return;
        }
        try {
            if (tag == null) {
                tag = "";
            }
            // E.g. id entry "btn_pay", tag "3" and content "ok" give "btn_pay-item-3-(msg:ok)";
            // empty content drops the msg part, and a null tag gives "btn_pay-item-".
            String viewName = getViewName(view);
            StringBuilder sb=new StringBuilder();
            sb.append(viewName);
            sb.append("-item-");
            sb.append(tag);
            if (!TextUtils.isEmpty(content)) {
                sb.append("-(msg:");
                sb.append(content);
                sb.append(")");
            }
            view.setContentDescription(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setItemDescription(View view, String item) {
        // The item becomes the tag with empty content, so no msg part is added.
        setItemDescriptionWithMsg(view, item, "");
    }

    public static void setAutoPointByView(TextView view, String tag) {
        setItemDescription(view, tag);
    }

    public static void trackClick(View view, String eventId) {
        // The view must be non-null since its context is read.
        ETCPClickUtil.logEvent(view.getContext(), eventId);
    }
}
