/*
 * Inflates the privacy-policy screen layout and bundles its back image, notice text and web view
 * into one immutable holder. The static inflate method is the only way to build one. It looks up
 * each required view in a fixed order and throws on the first one it cannot find, so a returned
 * instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavex.english.speaking.R;

public final class PrivacyPolicyBinding {
    private final LinearLayout rootView;

    public final ImageView imvBack;

    public final TextView tvNoti;

    public final WebView webView;

    private PrivacyPolicyBinding(LinearLayout rootView, ImageView imvBack,
                                 TextView tvNoti, WebView webView) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.tvNoti = tvNoti;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against any container,
        // so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_privacy_policy, null, false);
        int id;
        // Labelled block: each failed lookup records its ID and breaks out past the return, so id
        // is always assigned when the throw below runs.
        missingId:
        {
            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            // The header title must be present for inflation to succeed, even though it is not
            // passed to the constructor.
            final TextView tvHeaderTitle = root.findViewById(R.id.tv_header_title);
            if (tvHeaderTitle == null) {
                id = R.id.tv_header_title;
                break missingId;
            }

            final TextView tvNoti = root.findViewById(R.id.tv_noti);
            if (tvNoti == null) {
                id = R.id.tv_noti;
                break missingId;
            }

            final WebView webView = root.findViewById(R.id.webview);
            if (webView == null) {
                id = R.id.webview;
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails here with a ClassCastException.
            return new PrivacyPolicyBinding((LinearLayout) root,  imvBack,
                    tvNoti, webView);
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
