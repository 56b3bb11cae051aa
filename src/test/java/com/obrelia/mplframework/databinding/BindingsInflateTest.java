/*
 * Finds every generated view-binding class by listing the class files of the databinding package
 * on the test classpath. Each one is inflated through its static inflate(LayoutInflater) under the
 * app theme, in a fresh activity. Failures are collected so one run reports them all, and the
 * number of bindings found is pinned, so adding or removing a layout changes the expected count.
 */
package com.obrelia.mplframework.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.obrelia.mplframework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every view-binding class inflates its layout under the app theme: the layout exists and holds
 * each view the binding looks up, with a matching class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        Set<String> files = new TreeSet<>();
        // Each classpath root holding the package yields one directory URL; the TreeSet merges
        // their listings, drops a name seen twice and keeps the order stable.
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/obrelia/mplframework/databinding"))) {
            files.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            // one activity each: layouts holding the same <fragment> id can't share a fragment manager
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup so the activity is created under it, and the
            // inflater's wrapper applies it again to what it inflates.
            controller.get().setTheme(R.style.AppTheme);
            AppCompatActivity activity = controller.setup().get();
            LayoutInflater inflater = activity.getLayoutInflater()
                    .cloneInContext(new ContextThemeWrapper(activity, R.style.AppTheme));
            try {
                ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (bound.getRoot() == null) {
                    failures.add(binding.getSimpleName() + ": no root");
                }
            } catch (Exception e) {
                // Reflection wraps what inflate throws in an InvocationTargetException, so its
                // cause carries the real inflation error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
            controller.pause().stop().destroy();
        }
        assertEquals(273, count);
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
