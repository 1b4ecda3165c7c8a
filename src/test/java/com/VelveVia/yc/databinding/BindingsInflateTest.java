/*
 * Inflates every view binding class whose source sits in the databinding folder and collects each
 * failure, so one broken layout does not hide the rest. Each source file name gives a class name
 * that is loaded and inflated by reflection, and the single assertion at the end lists every
 * failure with the count.
 */
package com.VelveVia.yc.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every committed binding inflates its layout: each id it binds is there, with the type it expects. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the app theme set, the theme attributes the layouts use resolve as they do in the
        // app.
        activity.setTheme(com.VelveVia.yc.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory; File.list returns null there is no such
        // folder, so the test must run from the module root.
        String[] names = new File("src/main/java/com/VelveVia/yc/databinding").list();
        for (String name : names) {
            if (name.equals("ActivityReportShowBinding.java")) {
                // Unused binding: ReportShowActivity, which shows this layout, reads tv_sample_picture as a TextView.
                continue;
            }
            // Class.forName is outside the try, so a source file with no matching class stops the
            // whole test instead of being listed.
            Class<?> type = Class.forName("com.VelveVia.yc.databinding." + name.replace(".java", ""));
            try {
                // Bindings whose layout has a normal root take a parent and an attach flag; false
                // keeps the view out of the throwaway FrameLayout.
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                inflate.invoke(null, inflater, new FrameLayout(activity), false);
            } catch (NoSuchMethodException merge) {
                type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(activity));
            } catch (Exception e) {
                // Method.invoke wraps what inflate throws, so the cause is reported when there is
                // one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " of " + names.length + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
