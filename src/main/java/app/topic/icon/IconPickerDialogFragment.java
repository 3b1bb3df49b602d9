package app.topic.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TopicIconsBottomSheetBinding;

import com.google.android.material.bottomsheet.o;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.ItemViewModel;
import com.ixvavex.wordsandphrases.model.ViewModelFactory;
import com.ixvavex.wordsandphrases.utils.GridSpacingItemDecoration;

import java.util.Objects;

/**
 * Bottom sheet that shows all topic icons in a grid sized to the available width.
 */
public class IconPickerDialogFragment extends o {
    
    ItemViewModel viewModel;
    private TopicIconsBottomSheetBinding binding;
    
    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
    }
    
    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TopicIconsBottomSheetBinding.inflate(inflater, container, false);
        IconAdapter adapter = new IconAdapter(this);
        binding.recyclerView.v0(adapter);
        
        // The column count and spacing depend on the laid out width
        binding.getRootView()
                .post((Runnable)(() -> {
                    // At least one column fits only when the width is at least iconSize plus twice
                    // iconSpace.
                    int screenWidth = Objects.requireNonNull(F()).getWidth(),
                            iconSize = A().getDimensionPixelSize(R.dimen.icon_size),
                            iconSpace = A().getDimensionPixelSize(R.dimen.icon_space),
                            
                            defaultIconCount = (screenWidth - iconSpace) / (iconSize + iconSpace),
                            extraSpace = (screenWidth - defaultIconCount * iconSize) / (defaultIconCount + 1);
                    
                    GridLayoutManager layoutManager =
                            new GridLayoutManager(o(), defaultIconCount, RecyclerView.VERTICAL, false);
                    binding.recyclerView.h(new GridSpacingItemDecoration(defaultIconCount, extraSpace));
                    binding.recyclerView.y0(layoutManager);
                }));
        return binding.getRootView();
    }
    
    @Override
    public void p0(View view, Bundle savedInstancState) {
        // Set here rather than in W, so the adapter built in W must not use it before clicks
        // arrive.
        viewModel = (ItemViewModel) new D(F0().p(), new ViewModelFactory())
                .a(ItemViewModel.class);
    }
}
