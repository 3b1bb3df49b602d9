/*
 * Wraps an inflated icon_item view; IconAdapter treats the item view itself as the ImageView.
 */
package app.topic.icon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class IconViewHolder extends RecyclerView.ViewHolder {
    
    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
    }
}
