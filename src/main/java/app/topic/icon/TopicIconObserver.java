/*
 * Observer that, for each new icon file name, tags the ImageView with the name and loads that
 * asset into it with Picasso.
 */
package app.topic.icon;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.squareup.picasso.Picasso;

public final class TopicIconObserver implements Observer {
    
    public final ImageView imageView;
    
    public TopicIconObserver(ImageView imageView) {
        this.imageView = imageView;
    }
    
    @Override
    public void onChanged(Object value) {
        String imageFileName = (String) value;
        // The tag keeps the icon name without its file extension
        imageView.setTag(imageFileName.split("\\.")[0]);
        Picasso.get()
                .load("file:///android_asset/topic_icons/" + imageFileName)
                .into(imageView, null);
    }
}
