/*
 * Inflates the bookmarks screen and gives typed access to its back image, its list, its
 * announcement and header texts, and its flashcards, learn and test text views. inflate casts the
 * root, then looks up eight ids in order. It stops at the first one not found and throws a
 * NullPointerException carrying that id's resource name. Otherwise every found view goes to the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public final class BookmarksBinding {

    private final LinearLayout rootView;

    public final ImageView imvBack;

    /**
     * Comes straight from the layout with no adapter or layout manager set here, so whoever uses
     * the binding must supply both before any rows can appear.
     */
    public final RecyclerView recyclerView;

    public final TextView tvAnnouncement;

    public final TextView tvFlashcards;

    public final TextView tvHeaderTitle;

    public final TextView tvLearn;

    public final TextView tvTest;

    /**
     * Private, so instances come only from inflate, which has already confirmed that each argument
     * was found in the inflated tree.
     */
    private BookmarksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull ImageView imvBack, @NonNull ImageView imvSettings,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAnnouncement,
            @NonNull TextView tvFlashcards, @NonNull TextView tvHeaderTitle,
            @NonNull TextView tvLearn, @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.recyclerView = recyclerView;
        this.tvAnnouncement = tvAnnouncement;
        this.tvFlashcards = tvFlashcards;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLearn = tvLearn;
        this.tvTest = tvTest;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_bookmarks, null, false);
        int id;
        // A lookup that returns null leaves this block early, skipping the return, and id keeps
        // the value assigned just before that lookup.
        missingId: {
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imv_settings;
            ImageView imvSettings = rootView.findViewById(id);
            if (imvSettings == null) {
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

            id = R.id.tv_flashcards;
            TextView tvFlashcards = rootView.findViewById(id);
            if (tvFlashcards == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = rootView.findViewById(id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tv_learn;
            TextView tvLearn = rootView.findViewById(id);
            if (tvLearn == null) {
                break missingId;
            }

            id = R.id.tv_test;
            TextView tvTest = rootView.findViewById(id);
            if (tvTest == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root appears twice in the
            // arguments, as rootView and as root, and both are the same object.
            return new BookmarksBinding((LinearLayout) rootView, root, imvBack, imvSettings, recyclerView, tvAnnouncement, tvFlashcards, tvHeaderTitle, tvLearn, tvTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
