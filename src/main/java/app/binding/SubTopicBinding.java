/*
 * Inflates the sub-topic screen layout and exposes its back image, recycler view and header title
 * through one immutable holder. The static inflate method checks the three views in order and
 * throws on the first missing ID. Callers therefore always get non-null fields, and they attach
 * the LinearLayout root returned by getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public final class SubTopicBinding {
    private final LinearLayout rootView;

    public final ImageView imvBack;

    public final RecyclerView recyclerView;

    public final TextView tvHeaderTitle;

    private SubTopicBinding(LinearLayout rootView, ImageView imvBack,
                            RecyclerView recyclerView, TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.recyclerView = recyclerView;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubTopicBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied against any
        // container, and the view stays detached until the caller adds it.
        View root = inflater.inflate(R.layout.activity_sub_topic, null, false);
        int id;
        // Each failed lookup stores its ID and breaks out of this labelled block, so the return is
        // reached only when all three views exist.
        missingId:
        {
            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            final RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            final TextView tvHeaderTitle = root.findViewById(R.id.tv_header_title);
            if (tvHeaderTitle == null) {
                id = R.id.tv_header_title;
                break missingId;
            }

            // The root must be a LinearLayout in the layout file, otherwise this cast fails with a
            // ClassCastException.
            return new SubTopicBinding((LinearLayout) root,
                    imvBack, recyclerView, tvHeaderTitle);
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
