package app.topic.icon;

import android.view.View;

import androidx.recyclerview.widget.t0;

/**
 * Holds no view references. The adapter reads the item view directly.
 */
class IconViewHolder extends t0 {
    
    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
    }
}
