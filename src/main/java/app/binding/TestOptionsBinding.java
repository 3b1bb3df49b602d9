/*
 * Inflates the test-options screen layout and holds its back image, two switches, their two label
 * texts and a title. The static inflate method looks up the six views in a fixed order and builds
 * the holder only if every one is found. Otherwise it throws on the first missing ID, naming the
 * resource. The LinearLayout root is reached through getRoot() and must be attached by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixvavex.english.speaking.R;

public final class TestOptionsBinding {
    private final LinearLayout rootView;

    public final ImageView imvBack;

    /**
     * AppCompat switch paired with tvDefineText; the layout must declare SwitchCompat, or the
     * typed lookup fails with a ClassCastException.
     */
    public final SwitchCompat swDefine;

    /**
     * AppCompat switch paired with tvTermText, looked up right after swDefine.
     */
    public final SwitchCompat swTerm;

    public final TextView tvDefineText;

    public final TextView tvTermText;

    public final TextView tvTitle;

    private TestOptionsBinding(LinearLayout rootView, ImageView imvBack,
                               SwitchCompat swDefine, SwitchCompat swTerm, TextView tvDefineText,
                               TextView tvTermText, TextView tvTitle) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.swDefine = swDefine;
        this.swTerm = swTerm;
        this.tvDefineText = tvDefineText;
        this.tvTermText = tvTermText;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestOptionsBinding inflate(LayoutInflater inflater) {
        // Null parent with attachToRoot false: the root's layout params are not resolved against
        // any container at this point.
        View root = inflater.inflate(R.layout.activity_test_options, null, false);
        int id;
        // Each failed lookup stores its ID and breaks out of this labelled block, so the return
        // runs only when all six lookups succeed.
        missingId:
        {
            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            final SwitchCompat swDefine = root.findViewById(R.id.sw_define);
            if (swDefine == null) {
                id = R.id.sw_define;
                break missingId;
            }

            final SwitchCompat swTerm = root.findViewById(R.id.sw_term);
            if (swTerm == null) {
                id = R.id.sw_term;
                break missingId;
            }

            final TextView tvDefineText = root.findViewById(R.id.tv_define_text);
            if (tvDefineText == null) {
                id = R.id.tv_define_text;
                break missingId;
            }

            final TextView tvTermText = root.findViewById(R.id.tv_term_text);
            if (tvTermText == null) {
                id = R.id.tv_term_text;
                break missingId;
            }

            // The title uses R.id.tv_title, not the tv_header_title ID checked by the other screen
            // bindings.
            final TextView tvTitle = root.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // Casting requires a LinearLayout root element; the arguments follow the constructor's
            // parameter order.
            return new TestOptionsBinding((LinearLayout) root,  imvBack,
                    swDefine, swTerm, tvDefineText,  tvTermText, tvTitle);
        }
        // Reached only after a break, so id always names the first view that was absent.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
