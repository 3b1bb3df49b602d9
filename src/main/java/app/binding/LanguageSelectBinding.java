/*
 * Inflates the language selection screen and exposes its next button and its list. inflate checks
 * btn_next, content_language_select and recycler_view in that order. It builds the binding when
 * all three exist and otherwise throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public final class LanguageSelectBinding {

    private final LinearLayout rootView;

    public final Button btnNext;

    public final RecyclerView recyclerView;

    private LanguageSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull LinearLayout contentLanguageSelect, @NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_language_select, null, false);
        int id;
        missingId: {
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.content_language_select;
            // The root is cast only after btn_next and this container are found, so their absence
            // is reported before a root of the wrong type is.
            LinearLayout contentLanguageSelect = rootView.findViewById(id);
            if (contentLanguageSelect == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LanguageSelectBinding((LinearLayout) rootView, btnNext,
                    contentLanguageSelect, root, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name, for example ending in
        // id/btn_next when the button is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
