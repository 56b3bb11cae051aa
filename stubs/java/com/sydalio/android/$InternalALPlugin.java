/*
 * Stand-in for the localisation SDK's plug-in facade (com.sydalio.android.$InternalALPlugin),
 * which no registry serves. Written from the app's calls: the translations are the app's own
 * string resources (the translation server is not rebuilt), so each call reads them from the
 * given Context, Fragment or Resources and formats them with the arguments given.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class $InternalALPlugin {

    private $InternalALPlugin() {
    }

    /**
     * The base context of an activity; the app's own resources already hold its strings, so it
     * is handed back as it is.
     */
    public static Context wrap(Context base) {
        return base;
    }

    /**
     * Inflation hook; inflated views take their text from the app's resources already, so no
     * view is made here (null lets the normal inflater make it).
     */
    public static View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    public static String getStringNoDefaultValue(Context context, int resId, Object... formatArgs) {
        return getStringNoDefaultValue(context.getResources(), resId, formatArgs);
    }

    public static String getStringNoDefaultValue(Fragment fragment, int resId, Object... formatArgs) {
        return getStringNoDefaultValue(fragment.getResources(), resId, formatArgs);
    }

    /**
     * The string resId, formatted with formatArgs when there are any (without arguments the text
     * is returned as written, so a literal % stays).
     */
    public static String getStringNoDefaultValue(Resources resources, int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return resources.getString(resId);
        }
        return resources.getString(resId, formatArgs);
    }

    public static void setText(TextView textView, int resId) {
        textView.setText(getStringNoDefaultValue(textView.getContext(), resId));
    }

    public static String[] getStringArray(Resources resources, int resId) {
        return resources.getStringArray(resId);
    }
}
