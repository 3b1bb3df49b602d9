/*
 * Adapter for a topic's term list, backed by the activity's list of Term objects with one extra
 * row in front. Position 0 is the mode row, and position p shows terms.get(p - 1), either as an
 * edit row when its editing flag is set or as a plain row otherwise. editTerm and saveTerm flip
 * that flag and rebind the row. saveTerm and deleteTerm write to the activity's dbHelper and to
 * Firestore, a save only when signed in. openMode hands only terms with text to the flashcard,
 * learn or test screens.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.AdManager;
import com.ixvavex.wordsandphrases.utils.TermCloudDeleter;
import com.ixvavex.wordsandphrases.utils.TermSyncListener;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;

/**
 * The term list of a topic: first the row of the three modes, then one row per term, or an edit
 * row for a term being edited.
 */
public class TermListAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns one of these and onCreateViewHolder picks the layout by it, while
     * onBindViewHolder tells rows apart by holder class.
     */
    private static final int TYPE_MODE = 0;
    private static final int TYPE_TERM = 1;
    private static final int TYPE_EDIT = 2;

    final TermsListActivity activity;
    final Context context;
    /**
     * The activity's own list, so adds and removes made here change it too.
     */
    private final ArrayList<Term> terms;

    public TermListAdapter(TermsListActivity activity, ArrayList<Term> terms) {
        this.activity = activity;
        this.context = activity;
        this.terms = terms;
    }

    /**
     * The terms that have an English text; blank rows being added are left out.
     */
    static int countValidTerms(TermListAdapter adapter) {
        return adapter.validTerms().size();
    }

    private ArrayList<Term> validTerms() {
        ArrayList<Term> valid = new ArrayList<>();
        for (Term term : terms) {
            // A null or empty text is skipped, so a new term added with empty text stays out until
            // it is saved.
            if (term.text != null && !term.text.isEmpty()) {
                valid.add(term);
            }
        }
        return valid;
    }

    public void addTerm(Term term) {
        terms.add(term);
        // The new term's adapter position is its index plus one for the mode row, which equals
        // terms.size(): with 4 terms it sits at index 3 and position 4.
        notifyItemInserted(terms.size());
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the mode row, so an empty list still shows one row.
        return terms.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MODE;
        }
        // Position 1 maps to terms index 0.
        return terms.get(position - 1).editing ? TYPE_EDIT : TYPE_TERM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MODE) {
            return new ModeViewHolder(this, inflater.inflate(R.layout.term_list_mode_item, parent, false));
        } else if (viewType == TYPE_EDIT) {
            return new EditTermViewHolder(this, inflater.inflate(R.layout.term_edit_item, parent, false));
        }
        return new TermListViewHolder(this, inflater.inflate(R.layout.term_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModeViewHolder) {
            ModeViewHolder modeHolder = (ModeViewHolder) holder;
            // All three mode views send their own view id to openMode, which chooses the screen by
            // that id.
            modeHolder.flashcardsView.setOnClickListener(view -> openMode(view.getId()));
            modeHolder.learnView.setOnClickListener(view -> openMode(view.getId()));
            modeHolder.testView.setOnClickListener(view -> openMode(view.getId()));
            return;
        }
        Term term = terms.get(position - 1);
        if (holder instanceof EditTermViewHolder) {
            EditTermViewHolder editHolder = (EditTermViewHolder) holder;
            // The edit fields are filled with the stored values; a new term shows an empty term
            // field.
            editHolder.termEdit.setText(term.text);
            editHolder.definitionEdit.setText(term.translation);
            editHolder.doneButton.setOnClickListener(view -> saveTerm(term, editHolder));
            editHolder.removeButton.setOnClickListener(view -> deleteTerm(term));
            return;
        }
        // The cast relies on TermListViewHolder being the only other holder type.
        TermListViewHolder termHolder = (TermListViewHolder) holder;
        termHolder.englishView.setText(term.getText());
        termHolder.translationView.setText(term.getTranslation());
        termHolder.favoriteBox.setChecked(term.isFavorited());
        // Fresh listeners on every bind keep a recycled holder tied to its current term.
        termHolder.favoriteBox.setOnCheckedChangeListener(new FavoriteCheckedChangeListener(this, term));
        termHolder.speakIcon.setOnClickListener(new TermSpeakClickListener(this, term));
        // The adapter position, not the terms index, is passed on, so it is one higher than the
        // term's index.
        termHolder.contentView.setOnClickListener(new TermMenuClickListener(this, term, position));
        // The edit and delete icons show only for an editable topic.
        int ownTopic = activity.topic.isEditable() ? View.VISIBLE : View.GONE;
        View editIcon = termHolder.itemView.findViewById(R.id.imv_edit);
        View deleteIcon = termHolder.itemView.findViewById(R.id.imv_delete);
        editIcon.setVisibility(ownTopic);
        deleteIcon.setVisibility(ownTopic);
        editIcon.setOnClickListener(view -> editTerm(term));
        deleteIcon.setOnClickListener(view -> deleteTerm(term));
    }

    /**
     * Opens a mode with the terms of this list; with none there is nothing to open.
     */
    private void openMode(int viewId) {
        ArrayList<Term> valid = validTerms();
        // Only terms with text are counted, so a list that holds just an unsaved blank term counts
        // as empty too.
        if (valid.isEmpty()) {
            Toast.makeText(activity, "No terms yet", Toast.LENGTH_LONG).show();
            return;
        }
        String topicId = activity.topic.getCatId();
        long subTopicId = activity.topic.getSubTopic();
        boolean isCustom = activity.topic.isEditable();
        // Any id other than the flashcards and learn views falls through to the test screen.
        if (viewId == R.id.tv_flashcards) {
            Intent intent = new Intent(activity, FlashcardslActivity.class);
            intent.putParcelableArrayListExtra("EXTRA_DATA", valid);
            activity.startActivity(intent);
        } else if (viewId == R.id.tv_learn) {
            LearnActivity.start(activity, valid, topicId, subTopicId, isCustom);
        } else {
            TestActivity.startWithTerms(activity, valid, topicId, subTopicId, isCustom);
        }
        // The ad is requested right after the mode screen is started, on every opening.
        AdManager.getInstance().showAd(activity);
    }

    public void onTermMenuClick(Term term, int position, MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            editTerm(term);
        } else if (item.getItemId() == R.id.action_delete) {
            deleteTerm(term);
        } else {
            // Any other item goes to a new TermListMenuListener for this term.
            new TermListMenuListener(this, term).onMenuItemClick(item);
        }
    }

    private void editTerm(Term term) {
        term.editing = true;
        // The +1 skips the mode row. A term not in the list gives indexOf -1, so position 0 is
        // rebound instead.
        notifyItemChanged(terms.indexOf(term) + 1);
    }

    private void deleteTerm(Term term) {
        // The term is removed locally by topic id, then in the cloud by term id, then from the
        // list. A full notify follows because every later position shifts.
        activity.dbHelper.deleteTerm(activity.topic.getCatId(), term);
        TermCloudDeleter.deleteTerm(term.id);
        terms.remove(term);
        notifyDataSetChanged();
    }

    /**
     * Stores the edit row. A new term (still without text) is saved, an existing one updated; an
     * empty field keeps the row open.
     */
    private void saveTerm(Term term, EditTermViewHolder holder) {
        String text = holder.termEdit.getText().toString().trim();
        // For English the translation is the text itself and the definition field is ignored, for
        // example text "apple" is stored with translation "apple".
        String translation = activity.isEnglish ? text : holder.definitionEdit.getText().toString().trim();
        if (text.isEmpty() || translation.isEmpty()) {
            Toast.makeText(activity, "Please fill in the term and its translation", Toast.LENGTH_LONG).show();
            return;
        }
        // This must be read before the text is overwritten, because a term counts as new while its
        // text is still empty.
        boolean isNew = term.text.isEmpty();
        term.text = text;
        term.translation = translation;
        // The flag is cleared before the rebind below, so the row comes back as a plain term row.
        term.editing = false;
        if (isNew) {
            activity.dbHelper.saveTerm(term);
        } else {
            activity.dbHelper.updateTerm(term);
        }
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid != null) {
            // Topic id, language and modified time are filled only when uploading. The document id
            // is term.id, so saving again overwrites the same document.
            term.topicId = activity.topic.getCatId();
            term.langCode = TranslationStore.getLanguage(activity);
            term.dateModified = System.currentTimeMillis();
            FirebaseFirestore.getInstance().collection("terms").document(term.id).set(term.toCloudData(uid))
                    .addOnSuccessListener(new TermSyncListener(activity.dbHelper, term));
        }
        // This rebinds with the view type now read as a plain term row; a term not in the list
        // gives position 0, the mode row.
        notifyItemChanged(terms.indexOf(term) + 1);
    }
}
