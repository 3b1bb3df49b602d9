package app.topic.icon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixvavex.english.speaking.R;

import java.io.IOException;
import java.util.Objects;

import app.shared.common.util.LayoutUtils;

public final class IconAdapter extends RecyclerView.Adapter {
    
    final IconPickerDialogFragment dialog;
    private String[] iconNames;
    
    public IconAdapter(IconPickerDialogFragment dialog) {
        super();
        this.dialog = dialog;
        try {
            // requireNonNull throws if the dialog is not yet attached to an activity, so the
            // adapter must be built no earlier than onCreateView.
            iconNames = Objects
                    .requireNonNull(dialog.getActivity())
                    .getAssets()
                    .list("topic_icons");
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public int getItemCount() {
        return iconNames.length;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder absViewHolder, int pos) {
        // The item view itself is the icon image
        ImageView imageView = (ImageView) ((IconViewHolder) absViewHolder).itemView;
        Picasso.get()
                .load(LayoutUtils.stringBuilder("file:///android_asset/topic_icons/")
                        .append(iconNames[pos]).toString())
                .into(imageView, null);
        ((IconViewHolder) absViewHolder).itemView.setOnClickListener(view -> {
            // Passes the full file name, extension included; the dialog's viewModel is set in its
            // onViewCreated, which runs before the grid is shown.
            dialog.viewModel.selectTopicImage(iconNames[pos]);
            dialog.dismiss();
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View item =
                LayoutUtils.inflate(parent, R.layout.icon_item, parent, false);
        return new IconViewHolder(this, item);
    }
}
