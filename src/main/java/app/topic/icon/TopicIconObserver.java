package app.topic.icon;

import android.widget.ImageView;

import androidx.lifecycle.v;

import com.squareup.picasso.S;

/**
 * Receives a topic image file name such as "travel.png" and shows that asset in the image view.
 */
public final class TopicIconObserver implements v {
    
    public final ImageView imageView;
    
    public TopicIconObserver(ImageView imageView) {
        this.imageView = imageView;
    }
    
    @Override
    public void a(Object value) {
        String imageFileName = (String) value;
        // The tag keeps the icon name without its file extension
        imageView.setTag(imageFileName.split("\\.")[0]);
        S.e()
                .i("file:///android_asset/topic_icons/" + imageFileName)
                .c(imageView, null);
    }
}
