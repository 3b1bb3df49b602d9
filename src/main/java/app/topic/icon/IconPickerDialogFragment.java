/*
 * Bottom sheet that lets the user pick a topic icon from a grid. onCreateView inflates the layout
 * and attaches an IconAdapter at once. It defers the grid layout manager to a posted task because
 * the column count depends on the laid-out width. onViewCreated then fetches the activity-scoped
 * ItemViewModel, and the adapter writes the chosen file name into it.
 */
package app.topic.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TopicIconsBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.ItemViewModel;
import com.ixvavex.wordsandphrases.model.ViewModelFactory;
import com.ixvavex.wordsandphrases.utils.GridSpacingItemDecoration;

import java.util.Objects;

public class IconPickerDialogFragment extends BottomSheetDialogFragment {
    
    /**
     * Read by IconAdapter's click handler; null until onViewCreated runs.
     */
    ItemViewModel viewModel;
    private TopicIconsBottomSheetBinding binding;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TopicIconsBottomSheetBinding.inflate(inflater, container, false);
        IconAdapter adapter = new IconAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        
        // The column count and spacing depend on the laid out width
        binding.getRoot()
                .post((Runnable)(() -> {
                    // Columns are as many icon-plus-gap cells as fit after one leading gap, and
                    // the leftover width is then split evenly into count + 1 gaps. Example: width
                    // 1080, icon 200 and space 20 give 1060 / 220 = 4 columns and (1080 - 800) / 5
                    // = 56 px gaps. The width must be at least one icon plus two spaces, or the
                    // count is 0 and GridLayoutManager rejects it with IllegalArgumentException.
                    int screenWidth = Objects.requireNonNull(getView()).getWidth(),
                            iconSize = getResources().getDimensionPixelSize(R.dimen.icon_size),
                            iconSpace = getResources().getDimensionPixelSize(R.dimen.icon_space),
                            
                            defaultIconCount = (screenWidth - iconSpace) / (iconSize + iconSpace),
                            extraSpace = (screenWidth - defaultIconCount * iconSize) / (defaultIconCount + 1);
                    
                    GridLayoutManager layoutManager =
                            new GridLayoutManager(getContext(), defaultIconCount, RecyclerView.VERTICAL, false);
                    binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(defaultIconCount, extraSpace));
                    binding.recyclerView.setLayoutManager(layoutManager);
                }));
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstancState) {
        viewModel = (ItemViewModel) new ViewModelProvider(requireActivity().getViewModelStore(), new ViewModelFactory())
                .get(ItemViewModel.class);
    }
}
