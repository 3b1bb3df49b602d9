/*
 * Inflates the topic-creator screen layout, whose root is a ConstraintLayout, and holds its
 * topic-name field and back and done images. The static inflate method looks up seven views in a
 * fixed order, and all of them must be present. It builds the holder only when every lookup
 * succeeds, and otherwise throws naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvavex.english.speaking.R;

public final class TopicCreatorBinding {
    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the other screen bindings, so
     * getRoot() returns that type.
     */
    private final ConstraintLayout rootView;

    public final EditText edtTopicName;

    public final ImageView imvBack;

    public final ImageView imvDone;

    private TopicCreatorBinding(ConstraintLayout rootView, EditText edtTopicName,
                                ImageView imvBack, ImageView imvDone) {
        this.rootView = rootView;
        this.edtTopicName = edtTopicName;
        this.imvBack = imvBack;
        this.imvDone = imvDone;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopicCreatorBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToRoot false: the returned root is detached, and its layout params
        // are not resolved against a container.
        View root = inflater.inflate(R.layout.activity_topic_creator, null, false);
        int id;
        // Each failed lookup records its ID and breaks out of this block, so the constructor runs
        // only when all seven views are found.
        missingId:
        {
            final EditText edtTopicName = root.findViewById(R.id.edtTopicName);
            if (edtTopicName == null) {
                id = R.id.edtTopicName;
                break missingId;
            }

            // The header layout, the icon image, the text view and the header title are each
            // required to exist here, even though the constructor does not receive them.
            final LinearLayout header = root.findViewById(R.id.header);
            if (header == null) {
                id = R.id.header;
                break missingId;
            }

            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            final ImageView imvDone = root.findViewById(R.id.imv_done);
            if (imvDone == null) {
                id = R.id.imv_done;
                break missingId;
            }

            final ImageView imvIcon = root.findViewById(R.id.imvIcon);
            if (imvIcon == null) {
                id = R.id.imvIcon;
                break missingId;
            }

            final TextView text = root.findViewById(R.id.text);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }

            final TextView tvHeaderTitle = root.findViewById(R.id.tv_header_title);
            if (tvHeaderTitle == null) {
                id = R.id.tv_header_title;
                break missingId;
            }

            // The cast fails with a ClassCastException unless the layout's root element is a
            // ConstraintLayout.
            return new TopicCreatorBinding((ConstraintLayout) root,
                    edtTopicName, imvBack, imvDone);
        }
        // Reached only through a break, so id names the first view in lookup order that was
        // absent.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
