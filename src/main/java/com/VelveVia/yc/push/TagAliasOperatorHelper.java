package com.VelveVia.yc.push;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or deletes the push alias or tags of this device. Each request carries its own sequence
 * number (JpushUtil bumps sequence before every request).
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /** One alias or tags request: action (ACTION_SET, ACTION_DELETE) on the alias or on the tags. */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public Set<String> tags;
        public boolean isAliasAction;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (bean.isAliasAction) {
            if (bean.action == ACTION_SET) {
                JPushInterface.setAlias(app, sequence, bean.alias);
            } else if (bean.action == ACTION_DELETE) {
                JPushInterface.deleteAlias(app, sequence);
            }
        } else {
            if (bean.action == ACTION_SET) {
                JPushInterface.setTags(app, sequence, bean.tags);
            } else if (bean.action == ACTION_DELETE) {
                JPushInterface.cleanTags(app, sequence);
            }
        }
    }
}
