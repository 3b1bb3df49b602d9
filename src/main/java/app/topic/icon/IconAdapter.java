package app.topic.icon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.T;
import androidx.recyclerview.widget.t0;

import com.squareup.picasso.S;
import com.ixvavex.english.speaking.R;

import java.io.IOException;
import java.util.Objects;

import app.shared.common.util.LayoutUtils;

/**
 * Lists every file under the topic_icons asset folder, one grid cell per file.
 */
public final class IconAdapter extends T {
    
    final IconPickerDialogFragment dialog;
    private String[] iconNames;
    
    public IconAdapter(IconPickerDialogFragment dialog) {
        super();
        this.dialog = dialog;
        try {
            // AssetManager.list returns names relative to the folder, so each is appended to the
            // folder path when loaded.
            iconNames = Objects
                    .requireNonNull(dialog.j())
                    .getAssets()
                    .list("topic_icons");
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public int b() {
        return iconNames.length;
    }
    
    @Override
    public void k(t0 absViewHolder, int pos) {
        // The item view itself is the icon image
        ImageView imageView = (ImageView) ((IconViewHolder) absViewHolder).a;
        // The names already carry their extension, unlike TopicAdapter, which appends ".png".
        S.e()
                .i(LayoutUtils.n("file:///android_asset/topic_icons/")
                        .append(iconNames[pos]).toString())
                .c(imageView, null);
        ((IconViewHolder) absViewHolder).a.setOnClickListener(view -> {
            // viewModel is read at click time, so it only needs to be set by then and not when
            // this adapter is built.
            dialog.viewModel.selectTopicImage(iconNames[pos]);
            dialog.V0();
        });
    }
    
    @Override
    public t0 l(ViewGroup parent, int itemType) {
        View item =
                LayoutUtils.q(parent, R.layout.icon_item, parent, false);
        return new IconViewHolder(this, item);
    }
}
