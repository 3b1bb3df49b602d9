/*
 * Inflates the test screen layout and bundles its back and options images, progress text and view
 * pager into one immutable holder. The static inflate method looks up the four views in a fixed
 * order and stops at the first missing one, throwing an exception that names its resource. Any
 * instance it returns therefore has all fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvavex.english.speaking.R;

public final class TestBinding {
    private final LinearLayout rootView;

    public final ImageView imvBack;

    public final ImageView imvOptions;

    public final TextView tvProgress;

    public final ViewPager viewPager;

    private TestBinding(LinearLayout rootView, ImageView imvBack,
                        ImageView imvOptions, TextView tvProgress, ViewPager viewPager) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.imvOptions = imvOptions;
        this.tvProgress = tvProgress;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller is responsible for attaching getRoot() to the
        // window or to a container.
        View root = inflater.inflate(R.layout.activity_test, null, false);
        int id;
        // Labelled block: a failed check sets id and breaks here, skipping the return, so id is
        // always set before the throw below runs.
        missingId:
        {
            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            final ImageView imvOptions = root.findViewById(R.id.imv_options);
            if (imvOptions == null) {
                id = R.id.imv_options;
                break missingId;
            }

            final TextView tvProgress = root.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                id = R.id.tv_progress;
                break missingId;
            }

            // The lookup uses the ID R.id.viewpager, which differs in case from the field name, so
            // a rename in the layout must change this ID.
            final ViewPager viewPager = root.findViewById(R.id.viewpager);
            if (viewPager == null) {
                id = R.id.viewpager;
                break missingId;
            }

            return new TestBinding((LinearLayout) root,  imvBack,
                    imvOptions, tvProgress, viewPager);
        }
        // getResourceName turns the failing integer ID into its package:type/entry name for the
        // exception message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
