/*
 * Inflates the app-settings screen from its layout and wraps the result so callers reach its views
 * as typed fields instead of looking them up. The static inflate method builds the tree and checks
 * eight child ids in a fixed order. Only when all eight are found does it hand them to the private
 * constructor. The first id that is not found stops the checks and becomes the message of a
 * NullPointerException. getRoot returns the tree so the caller can attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixvavex.english.speaking.R;

public final class AppSettingsBinding {

    /**
     * The inflated top element itself; inflate casts it to LinearLayout, so a layout whose top
     * element is another type fails with ClassCastException before any id is checked.
     */
    private final LinearLayout rootView;

    public final ImageView imvBack;

    public final TextView tvTitle;

    private AppSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull ImageView imvBack, @NonNull LinearLayout lnAppRating,
            @NonNull SimpleRatingBar ratingBar, @NonNull TextView tvIntervalValue,
            @NonNull TextView tvLanguageValue, @NonNull TextView tvRating,
            @NonNull TextView tvRemoveAds, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and false, the root comes back unattached and its own layout_ attributes
        // have no parent to apply to yet; attaching is left to whoever calls getRoot.
        View rootView = inflater.inflate(R.layout.activity_app_settings, null, false);
        int id;
        // Every failed lookup below breaks out of this labelled block with id still holding the
        // failing value, which is why id is declared outside it.
        missingId: {
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.ln_app_rating;
            LinearLayout lnAppRating = rootView.findViewById(id);
            if (lnAppRating == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            SimpleRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_interval_value;
            TextView tvIntervalValue = rootView.findViewById(id);
            if (tvIntervalValue == null) {
                break missingId;
            }

            id = R.id.tv_language_value;
            TextView tvLanguageValue = rootView.findViewById(id);
            if (tvLanguageValue == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView tvRating = rootView.findViewById(id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tv_remove_ads;
            TextView tvRemoveAds = rootView.findViewById(id);
            if (tvRemoveAds == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AppSettingsBinding((LinearLayout) rootView, root, imvBack, lnAppRating,
                    ratingBar, tvIntervalValue, tvLanguageValue, tvRating, tvRemoveAds, tvTitle);
        }
        // Turns that id into its full resource name: the package, then ":id/", then the entry.
        // When only tv_title is absent, the message ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
