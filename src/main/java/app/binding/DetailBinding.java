/*
 * Inflates the detail screen, which is rooted in a ConstraintLayout. It exposes the ad container,
 * divider, topic name field, header images, list and header texts as typed fields. inflate looks
 * up eleven child ids in a fixed order and passes all found views to the private constructor. The
 * first id that returns null ends the search and is named in a thrown NullPointerException.
 * getRoot returns the unattached ConstraintLayout for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public final class DetailBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout adContainerView;

    /**
     * Typed only as View, so this lookup accepts whatever element carries the divider id. The
     * other lookups throw ClassCastException when the element's type does not match.
     */
    public final View divider;

    public final EditText edtTopicName;

    public final ImageView imvAdd;

    public final ImageView imvBack;

    public final ImageView imvMenu;

    public final ImageView imvTopicIcon;

    public final RecyclerView recyclerView;

    public final TextView tvAnnouncement;

    public final TextView tvHeaderTitle;

    private DetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainerView, @NonNull ConstraintLayout root,
            @NonNull View divider, @NonNull EditText edtTopicName, @NonNull LinearLayout header,
            @NonNull ImageView imvAdd, @NonNull ImageView imvBack, @NonNull ImageView imvMenu,
            @NonNull ImageView imvTopicIcon, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAnnouncement, @NonNull TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.divider = divider;
        this.edtTopicName = edtTopicName;
        this.imvAdd = imvAdd;
        this.imvBack = imvBack;
        this.imvMenu = imvMenu;
        this.imvTopicIcon = imvTopicIcon;
        this.recyclerView = recyclerView;
        this.tvAnnouncement = tvAnnouncement;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the ConstraintLayout's own layout_width and layout_height are not
        // turned into layout params until some parent adopts it.
        View rootView = inflater.inflate(R.layout.activity_detail, null, false);
        int id;
        missingId: {
            // The ad container is looked up before the root cast. A missing adContainerView is
            // therefore reported as a NullPointerException even if the root is not a
            // ConstraintLayout.
            id = R.id.adContainerView;
            FrameLayout adContainerView = rootView.findViewById(id);
            if (adContainerView == null) {
                break missingId;
            }

            // Same object as rootView; the cast throws ClassCastException when the layout's top
            // element is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edtTopicName;
            EditText edtTopicName = rootView.findViewById(id);
            if (edtTopicName == null) {
                break missingId;
            }

            // R.id names mirror the layout exactly, which is why camelCase ids such as header,
            // edtTopicName and adContainerView sit beside snake_case ones such as imv_add.
            // Renaming either in the layout means renaming it here.
            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imv_add;
            ImageView imvAdd = rootView.findViewById(id);
            if (imvAdd == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imv_menu;
            ImageView imvMenu = rootView.findViewById(id);
            if (imvMenu == null) {
                break missingId;
            }

            id = R.id.imv_topic_icon;
            ImageView imvTopicIcon = rootView.findViewById(id);
            if (imvTopicIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_announcement;
            TextView tvAnnouncement = rootView.findViewById(id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = rootView.findViewById(id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            return new DetailBinding((ConstraintLayout) rootView, adContainerView, root, divider, edtTopicName, header, imvAdd, imvBack, imvMenu, imvTopicIcon, recyclerView, tvAnnouncement, tvHeaderTitle);
        }
        // With both imv_menu and recycler_view absent, control leaves at imv_menu, so id still
        // holds R.id.imv_menu and the message names id/imv_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
