/*
 * Shows the topics of one type and lets the user make an own topic with a name and an icon.
 * newInstance stores the type in the arguments, and onCreate reads it back and registers with
 * EventBus until onDestroy. onCreateView builds the list around an empty list object shared with
 * the adapter, and onStart refills that same object from WordsDatabase on every return. The chosen
 * icon arrives through the activity-scoped ItemViewModel, and createTopic reads it back from the
 * icon view's tag. Changes made on other screens come back as an activity result for a removal or
 * as an EventBus post for a replacement.
 */
package app.topic.icon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.ItemViewModel;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.model.ViewModelFactory;
import com.ixvavex.wordsandphrases.utils.DividerItemDecoration;
import com.ixvavex.wordsandphrases.utils.TopicUploadSuccessListener;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.database.WordsDatabase;

/**
 * One home tab: the topics of one type, and a row to make an own topic with a name and an icon.
 */
public class TopicFragment extends Fragment {
    RecyclerView recyclerView;
    int selectedPosition;
    /**
     * Read from TranslationStore in onCreateView and copied onto topics uploaded by createTopic.
     */
    String language;
    private int type;
    /**
     * The same object is handed to the adapter in onCreateView, so onStart must change it in place
     * rather than assign a new list.
     */
    private List topics;
    private TopicAdapter adapter;

    public static TopicFragment newInstance(int type) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        // The key "type" must match the one onCreate reads back.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was built without arguments, so instances
        // should come from newInstance.
        type = requireArguments().getInt("type");
        // Registration lasts from onCreate to the unregister in onDestroy, which is the span in
        // which onTopicChanged can receive posted topics.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        language = TranslationStore.getLanguage(requireContext());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        // A new list object is made each time the view is built; it stays empty until onStart
        // fills it.
        topics = new ArrayList();
        adapter = new TopicAdapter(this, topics);
        recyclerView.setAdapter(adapter);

        ImageView iconView = view.findViewById(R.id.imvIcon);
        EditText nameEdit = view.findViewById(R.id.edtTopicName);
        iconView.setOnClickListener(new IconDialogClickListener(this));
        // The ViewModel is scoped to the activity, so an icon picked in the dialog opened by
        // IconDialogClickListener reaches this fragment. The observer is tied to the view's
        // lifecycle and stops with it.
        new ViewModelProvider(requireActivity().getViewModelStore(), new ViewModelFactory()).get(ItemViewModel.class)
                .getSelectedTopicImage().observe(getViewLifecycleOwner(), new TopicIconObserver(iconView));
        view.findViewById(R.id.btn_create).setOnClickListener(button -> createTopic(nameEdit, iconView));
        return view;
    }

    /**
     * A new own topic needs a name and an icon; it shows first in the list.
     */
    private void createTopic(EditText nameEdit, ImageView iconView) {
        // Trimming makes a name of only spaces count as empty.
        String name = nameEdit.getText().toString().trim();
        // A null tag means no icon has been picked yet. The tag is cast to String below, so it
        // must hold a String.
        if (name.isEmpty() || iconView.getTag() == null) {
            Toast.makeText(getContext(), "Choose an icon and enter a name", Toast.LENGTH_LONG).show();
            return;
        }
        WordsDatabase database = WordsDatabase.getInstance(requireContext());
        Topic topic = database.createTopic(type, name, (String) iconView.getTag());
        topic.type = type;
        // The uid is null when nobody is signed in, and that decides below whether the topic is
        // uploaded now.
        topic.uid = FirebaseAuth.getInstance().getUid();
        if (topic.uid != null) {
            // Uploaded at once when signed in; the sync would push it otherwise.
            topic.languageCode = language;
            // The document id is the topic's cat id, so saving the same topic again overwrites its
            // document instead of adding a second one.
            FirebaseFirestore.getInstance().collection("topics").document(topic.getCatId()).set(topic)
                    .addOnSuccessListener(new TopicUploadSuccessListener(database, topic));
        }
        // The topic is added to the list at once, whether or not the upload ran or succeeded.
        adapter.addTopic(topic);
        // Only the name is cleared; the icon tag stays, so the next topic can reuse the same icon.
        nameEdit.setText("");
    }

    /**
     * Reloads on every return, so a finished test's progress shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The list is cleared and refilled in place because the adapter holds this object. A full
        // notify is used because any row may have changed.
        topics.clear();
        topics.addAll(WordsDatabase.getInstance(requireContext()).getTopicsByType(type));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 comes back from TermsListActivity after the topic was deleted.
        if (requestCode == 102 && resultCode == 202 && data != null) {
            // The adapter removes the topic by the id given in EXTRA_TOPIC_ID.
            adapter.removeTopic(data.getStringExtra("EXTRA_TOPIC_ID"));
        }
    }

    /**
     * TermsListActivity posts its topic when the user leaves it, with the new term count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicChanged(Topic topic) {
        // ThreadMode.MAIN delivers on the main thread, so the adapter can be changed directly
        // here.
        adapter.replaceTopic(topic);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
