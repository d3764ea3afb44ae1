package com.almenia.android.databinding;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.almenia.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding class's inflate, so each layout is checked to hold every view its binding
 * looks up, with the type the binding casts it to. Failures name the binding and the first cause.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindingInflateTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static final String[] PACKAGES = {
            "com/almenia/android/databinding", "com/netease/yunxin/kit/chatkit/ui/databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Views such as the video layouts take their context for the activity that shows them.
        LayoutInflater inflater = LayoutInflater.from(
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        TreeSet<String> names = bindingClassNames();
        assertTrue("no binding classes in the build", !names.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(name);
            try {
                ViewGroup parent = new FrameLayout(inflater.getContext());
                Method m = find(c, LayoutInflater.class, ViewGroup.class, boolean.class);
                Object binding = m != null ? m.invoke(null, inflater, parent, false)
                        : c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                if (c.getMethod("getRoot").invoke(binding) == null) failures.add(c.getSimpleName() + ": null root");
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + causes(e.getCause()));
            } catch (NoSuchMethodException e) {
                failures.add(c.getSimpleName() + ": no inflate method");
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + names.size() + " bindings do not inflate:\n  " + String.join("\n  ", failures));
        }
    }

    private static Method find(Class<?> c, Class<?>... params) {
        try {
            return c.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** The exception and its causes, one line: the root cause (a missing class or view id) is what to read. */
    private static String causes(Throwable t) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; t != null && i < 4; t = t.getCause(), i++) {
            if (b.length() > 0) b.append(" <- ");
            b.append(t.getClass().getSimpleName()).append(": ").append(String.valueOf(t.getMessage()).split("\n")[0]);
        }
        return b.toString();
    }

    private static TreeSet<String> bindingClassNames() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : PACKAGES) {
            Enumeration<URL> urls = BindingInflateTest.class.getClassLoader().getResources(pkg);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!"file".equals(url.getProtocol())) continue;
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    if (n.endsWith("Binding.class")) names.add(pkg.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                }
            }
        }
        return names;
    }
}
