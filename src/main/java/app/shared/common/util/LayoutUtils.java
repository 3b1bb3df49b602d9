/*
 * Static helpers used by adapters and value classes. One starts a StringBuilder with a given text,
 * one appends a value and a suffix and returns the whole string, and one inflates a layout using
 * the parent's context.
 */
package app.shared.common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builder and inflater helpers shared by the adapters and value classes.
 */
public class LayoutUtils {

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String append(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * The parent only supplies the Context. The root and attachToRoot values go to the inflater
     * unchanged, so they may differ from parent.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
