/*
 * Inflates the topic-icons bottom-sheet layout and exposes its single recycler view. Unlike the
 * screen bindings, inflate takes a container and a flag that decides whether the new root is added
 * to that container. Lookup then checks the one required ID and throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public final class TopicIconsBottomSheetBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    private TopicIconsBottomSheetBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopicIconsBottomSheetBinding inflate(LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToParent) {
        // Passing the container lets the root's layout_* attributes be resolved against it, while
        // false defers attaching until the flag check below.
        View root = inflater.inflate(R.layout.fragment_topic_icons_bottom_sheet, container, false);
        // The view is attached before the ID check, so if the check fails the root is already
        // inside the container when the exception is thrown.
        if (attachToParent) {
            container.addView(root);
        }
        int id;
        missingId:
        {
            // The field is named recyclerView, but the layout ID it looks up is R.id.rev.
            final RecyclerView recyclerView = root.findViewById(R.id.rev);
            if (recyclerView == null) {
                id = R.id.rev;
                break missingId;
            }

            return new TopicIconsBottomSheetBinding((ConstraintLayout) root, recyclerView);
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
