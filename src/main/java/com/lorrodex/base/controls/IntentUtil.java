/*
 * Starts activities from a Context, either by reusing a caller's Intent after setting its target
 * class or action, or by building a new Intent from a class or an action.
 */
package com.lorrodex.base.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /**
     * Mutates the caller's Intent, replacing any component already set, and then starts it.
     */
    public static void startIntentToClass(Context context, Intent intent,
                                          Class<? extends Activity> toClass) {
        intent.setClass(context, toClass);
        context.startActivity(intent);
    }

    /**
     * Sets only the action, so an explicit component already on the intent still decides the
     * target.
     */
    public static void startIntentWithAction(Context context, Intent intent,
                                             String action) {
        intent.setAction(action);
        context.startActivity(intent);
    }

    public static void startActivityOfClass(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public static void startActivityWithAction(Context context, String action) {
        Intent intent = new Intent(action);
        context.startActivity(intent);
    }
}
