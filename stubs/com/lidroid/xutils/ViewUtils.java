// Stand-in for xUtils 2 (not served by any registry): injects @ViewInject fields by findViewById and wires @OnClick/@OnItemClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {
    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                if (vi == null) continue;
                try {
                    f.setAccessible(true);
                    f.set(activity, activity.findViewById(vi.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (final Method m : c.getDeclaredMethods()) {
                OnClick oc = m.getAnnotation(OnClick.class);
                OnItemClick oi = m.getAnnotation(OnItemClick.class);
                m.setAccessible(true);
                if (oc != null) for (int id : oc.value()) {
                    View v = activity.findViewById(id);
                    try { // as xUtils does, a view that refuses the listener (an AdapterView) is logged and skipped
                        if (v != null) v.setOnClickListener(view -> call(m, activity, view));
                    } catch (RuntimeException e) {
                        android.util.Log.e("ViewUtils", e.getMessage(), e);
                    }
                }
                if (oi != null) for (int id : oi.value()) {
                    View v = activity.findViewById(id);
                    if (v instanceof AdapterView) ((AdapterView<?>) v).setOnItemClickListener((p, view, pos, rowId) -> call(m, activity, p, view, pos, rowId));
                }
            }
        }
    }

    private static void call(Method m, Object target, Object... args) {
        try {
            m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
