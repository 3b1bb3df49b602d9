/*
 * Inflates the flashcard options screen and exposes its back image, a radio choice between English
 * and translation, two audio switches and three text views. inflate casts the root and checks nine
 * child ids in a set order. Once all are found, it passes them with the root to the private
 * constructor. The first lookup that returns null ends the checks and triggers a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.ixvavex.english.speaking.R;

public final class FlashcardOptionsBinding {

    private final LinearLayout rootView;

    public final ImageView imvBack;

    /**
     * The two buttons and their group are looked up separately from the same tree. A caller can
     * therefore compare the group's checked id with either button's id.
     */
    public final RadioButton radEnglish;

    public final RadioGroup radGroup;

    public final RadioButton radTranslate;

    /**
     * The layout element with sw_general_audio must be a SwitchCompat or a subclass; any other
     * switch class makes the lookup throw ClassCastException.
     */
    public final SwitchCompat swGeneralAudio;

    public final SwitchCompat swPlayAudio;

    public final TextView tvFrontOption;

    public final TextView tvIntervalValue;

    public final TextView tvTitle;

    private FlashcardOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull ImageView imvBack, @NonNull RadioButton radEnglish,
            @NonNull RadioGroup radGroup, @NonNull RadioButton radTranslate,
            @NonNull SwitchCompat swGeneralAudio, @NonNull SwitchCompat swPlayAudio,
            @NonNull TextView tvFrontOption, @NonNull TextView tvIntervalValue,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.radEnglish = radEnglish;
        this.radGroup = radGroup;
        this.radTranslate = radTranslate;
        this.swGeneralAudio = swGeneralAudio;
        this.swPlayAudio = swPlayAudio;
        this.tvFrontOption = tvFrontOption;
        this.tvIntervalValue = tvIntervalValue;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashcardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned tree has no parent; getRoot hands it out so the caller decides where it is
        // attached.
        View rootView = inflater.inflate(R.layout.activity_flashcard_options, null, false);
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException ahead of any missing-id check.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.rad_english;
            RadioButton radEnglish = rootView.findViewById(id);
            if (radEnglish == null) {
                break missingId;
            }

            id = R.id.rad_group;
            RadioGroup radGroup = rootView.findViewById(id);
            if (radGroup == null) {
                break missingId;
            }

            id = R.id.rad_translate;
            RadioButton radTranslate = rootView.findViewById(id);
            if (radTranslate == null) {
                break missingId;
            }

            id = R.id.sw_general_audio;
            SwitchCompat swGeneralAudio = rootView.findViewById(id);
            if (swGeneralAudio == null) {
                break missingId;
            }

            id = R.id.sw_play_audio;
            SwitchCompat swPlayAudio = rootView.findViewById(id);
            if (swPlayAudio == null) {
                break missingId;
            }

            id = R.id.tv_front_option;
            TextView tvFrontOption = rootView.findViewById(id);
            if (tvFrontOption == null) {
                break missingId;
            }

            id = R.id.tv_interval_value;
            TextView tvIntervalValue = rootView.findViewById(id);
            if (tvIntervalValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The arguments must follow the
            // constructor's order, where two LinearLayouts and several TextViews sit side by side,
            // so a swap between them would still compile.
            return new FlashcardOptionsBinding((LinearLayout) rootView, root, imvBack, radEnglish, radGroup, radTranslate, swGeneralAudio, swPlayAudio, tvFrontOption, tvIntervalValue, tvTitle);
        }
        // If rad_group is missing, the search stops right after rad_english passes, so the message
        // ends with id/rad_group whatever else is absent later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
