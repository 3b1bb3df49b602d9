/*
 * Each click creates a fresh icon picker bottom sheet and shows it through the host fragment's
 * parent fragment manager under the tag iconDialog.
 */
package app.topic.icon;

import android.view.View;

import java.util.Objects;

public final class IconDialogClickListener implements View.OnClickListener {
    
    public final TopicFragment host;
    
    public IconDialogClickListener(TopicFragment host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View view) {
        new IconPickerDialogFragment()
                .show(Objects.requireNonNull(host.getParentFragmentManager()), "iconDialog");
    }
}
