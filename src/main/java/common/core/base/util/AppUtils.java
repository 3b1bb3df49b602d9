/*
 * Static helpers with no state that screens call for preferences, the keyboard, banner sizing, the
 * clipboard and sharing, each taking the Context or view it needs.
 */
package common.core.base.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;

/**
 * Small helpers shared by the screens. Preferences go to the "PREF" file that every reader uses.
 */
public class AppUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() saves in the background but updates the in-memory values at once, so a later
        // read in the same process already sees the new value.
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * An adaptive banner as wide as the screen, in dp.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density: 1080 pixels at density 2.625 gives 411 once
        // the cast drops the fraction.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Labels the clip "text" and confirms with a short, fixed toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // No new-task flag is set, so context must be an Activity; the chooser lets the user pick
        // the receiving app each time.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }
}
