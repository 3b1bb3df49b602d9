/*
 * Inflates the test-result screen layout and exposes its arc progress view, exit and retake
 * buttons, back image, correct and incorrect recycler lists, and two count texts. The static
 * inflate method checks ten view IDs in a fixed order. It builds the holder only when all ten are
 * present, and otherwise throws on the first absent one with that resource's name. Every field of
 * a returned instance is therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.customview.CustomArcProgress;

public final class TestResultBinding {
    private final LinearLayout rootView;

    /**
     * A CustomArcProgress view; the layout must declare that class under arc_progress, or the
     * typed lookup fails with a ClassCastException.
     */
    public final CustomArcProgress arcProgress;

    public final Button btnExit;

    public final Button btnRetake;

    public final ImageView imvBack;

    /**
     * Recycler view for answers counted as correct, paired with tvCorrectNum.
     */
    public final RecyclerView recyclerCorrect;

    /**
     * Recycler view for answers counted as incorrect, paired with tvIncorrectNum.
     */
    public final RecyclerView recyclerIncorrect;

    public final TextView tvCorrectNum;

    public final TextView tvIncorrectNum;

    private TestResultBinding(LinearLayout rootView, CustomArcProgress arcProgress,
                              Button btnExit, Button btnRetake, ImageView imvBack,
                              RecyclerView recyclerCorrect, RecyclerView recyclerIncorrect,
                              TextView tvCorrectNum, TextView tvIncorrectNum) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.btnExit = btnExit;
        this.btnRetake = btnRetake;
        this.imvBack = imvBack;
        this.recyclerCorrect = recyclerCorrect;
        this.recyclerIncorrect = recyclerIncorrect;
        this.tvCorrectNum = tvCorrectNum;
        this.tvIncorrectNum = tvIncorrectNum;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestResultBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved until
        // the caller attaches getRoot().
        View root = inflater.inflate(R.layout.activity_test_result, null, false);
        int id;
        // Labelled block: every failed check sets id and breaks here, skipping the return, which
        // keeps id definitely assigned for the code after the block.
        missingId:
        {
            final CustomArcProgress arcProgress = root.findViewById(R.id.arc_progress);
            if (arcProgress == null) {
                id = R.id.arc_progress;
                break missingId;
            }

            final Button btnExit = root.findViewById(R.id.btn_exit);
            if (btnExit == null) {
                id = R.id.btn_exit;
                break missingId;
            }

            final Button btnRetake = root.findViewById(R.id.btn_retake);
            if (btnRetake == null) {
                id = R.id.btn_retake;
                break missingId;
            }

            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            // The result container must exist for inflation to succeed, although no field receives
            // it.
            final LinearLayout lnResult = root.findViewById(R.id.ln_result);
            if (lnResult == null) {
                id = R.id.ln_result;
                break missingId;
            }

            // For example, if every view up to ln_result is found but recycler_correct is absent,
            // id becomes R.id.recycler_correct and the three later lookups are skipped.
            final RecyclerView recyclerCorrect = root.findViewById(R.id.recycler_correct);
            if (recyclerCorrect == null) {
                id = R.id.recycler_correct;
                break missingId;
            }

            final RecyclerView recyclerIncorrect = root.findViewById(R.id.recycler_incorrect);
            if (recyclerIncorrect == null) {
                id = R.id.recycler_incorrect;
                break missingId;
            }

            final TextView tvCorrectNum = root.findViewById(R.id.tv_correct_num);
            if (tvCorrectNum == null) {
                id = R.id.tv_correct_num;
                break missingId;
            }

            final TextView tvIncorrectNum = root.findViewById(R.id.tv_incorrect_num);
            if (tvIncorrectNum == null) {
                id = R.id.tv_incorrect_num;
                break missingId;
            }

            // Checked last, so a missing tv_progress is reported only when all nine earlier views
            // exist; it is not passed to the constructor.
            final TextView tvProgress = root.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                id = R.id.tv_progress;
                break missingId;
            }

            // Requires a LinearLayout root element; the arguments must match the constructor's
            // parameter order.
            return new TestResultBinding((LinearLayout) root, arcProgress,  btnExit,
                    btnRetake, imvBack, recyclerCorrect,  recyclerIncorrect, tvCorrectNum,
                    tvIncorrectNum);
        }
        // getResourceName maps the failing ID to its package:type/entry form for the exception
        // message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
