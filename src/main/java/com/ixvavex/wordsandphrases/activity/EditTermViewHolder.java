/*
 * Holds the term and definition fields and the done and remove buttons of one editable row in a
 * TermListAdapter list. On creation it queues a FocusRequestRunnable on the term field's message
 * queue, and it hides the definition field when the adapter's activity has isEnglish set.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class EditTermViewHolder extends RecyclerView.ViewHolder {
    EditText definitionEdit;
    View doneButton;
    EditText termEdit;
    View removeButton;

    public EditTermViewHolder(
            final TermListAdapter adapter,
            View itemView) {
        super(itemView);
        this.termEdit = (EditText) itemView.findViewById(R.id.edt_term);
        this.definitionEdit = itemView.findViewById(R.id.edt_definition);
        this.doneButton = itemView.findViewById(R.id.imv_done);
        this.removeButton = itemView.findViewById(R.id.imv_remove);

        termEdit.post(new FocusRequestRunnable(this));

        if (adapter.activity.isEnglish) {
            definitionEdit.setVisibility(View.GONE);
        }
    }
}
