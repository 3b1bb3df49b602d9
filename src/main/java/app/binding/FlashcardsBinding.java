/*
 * Inflates the flashcards screen and exposes its back, options, play and shuffle images, a
 * snapping list and a progress text. inflate casts the root, then finds six ids in order. All
 * found views go to the private constructor, and the first missing one is reported through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.ixvavex.english.speaking.R;

public final class FlashcardsBinding {

    private final LinearLayout rootView;

    public final ImageView imvBack;

    public final ImageView imvOptions;

    public final ImageView imvPlay;

    public final ImageView imvShuffle;

    /**
     * Declared as the MultiSnapRecyclerView library class, so the element with recycler_view must
     * be that class or a subclass. A plain RecyclerView there throws ClassCastException at the
     * lookup.
     */
    public final MultiSnapRecyclerView recyclerView;

    public final TextView tvProgress;

    private FlashcardsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull ImageView imvBack, @NonNull ImageView imvOptions,
            @NonNull ImageView imvPlay, @NonNull ImageView imvShuffle,
            @NonNull MultiSnapRecyclerView recyclerView, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.imvOptions = imvOptions;
        this.imvPlay = imvPlay;
        this.imvShuffle = imvShuffle;
        this.recyclerView = recyclerView;
        this.tvProgress = tvProgress;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashcardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Left unattached to any parent; the caller gets it through getRoot.
        View rootView = inflater.inflate(R.layout.activity_flashcards, null, false);
        int id;
        // Each failed lookup breaks out of this block. The code after the block uses only id,
        // which still holds the value set just before the failing lookup.
        missingId: {
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imv_options;
            ImageView imvOptions = rootView.findViewById(id);
            if (imvOptions == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = rootView.findViewById(id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_shuffle;
            ImageView imvShuffle = rootView.findViewById(id);
            if (imvShuffle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            MultiSnapRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            return new FlashcardsBinding((LinearLayout) rootView, root, imvBack, imvOptions, imvPlay, imvShuffle, recyclerView, tvProgress);
        }
        // With imv_shuffle absent, imv_back, imv_options and imv_play pass, and the message names
        // id/imv_shuffle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
