/*
 * Inflates the main screen and exposes its search field and results, sync indicators, tabs with
 * their pager, ad container and header images as typed fields. inflate walks nineteen child ids in
 * a fixed order, casting the root right after the first. Once every lookup succeeds, the views are
 * handed to the private constructor. The first lookup that comes back null ends the walk with a
 * NullPointerException naming that id. getRoot returns the tree, which inflate leaves without a
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvavex.english.speaking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainerView;

    public final EditText edtSearch;

    public final ImageView imvBookmarked;

    public final ImageView imvClearSearch;

    public final ImageView imvSearch;

    public final ImageView imvSettings;

    public final ImageView imvSyncError;

    public final FrameLayout layoutSearch;

    public final ProgressBar progressSyncing;

    public final RecyclerView recyclerSearch;

    public final LinearLayout syncLayout;

    public final TabLayout tabLayout;

    public final TextView tvNoResult;

    public final TextView tvSearchHint;

    public final TextView tvSyncing;

    /**
     * The tabs and the pager come from the same tree; linking them, for example through
     * TabLayout.setupWithViewPager, is left to the caller.
     */
    public final ViewPager viewPager;

    /**
     * Private, so the only way to get a MainBinding is inflate, which has already checked every
     * argument. Callers reach the views through the public final fields, which cannot be
     * reassigned.
     */
    private MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainerView,
            @NonNull LinearLayout root, @NonNull EditText edtSearch,
            @NonNull CircleImageView imvAvatar, @NonNull ImageView imvBookmarked,
            @NonNull ImageView imvClearSearch, @NonNull ImageView imvSearch,
            @NonNull ImageView imvSettings, @NonNull ImageView imvSyncError,
            @NonNull FrameLayout layoutSearch, @NonNull ProgressBar progressSyncing,
            @NonNull RecyclerView recyclerSearch, @NonNull RelativeLayout rlContentLayout,
            @NonNull ViewStub stubDownload, @NonNull LinearLayout syncLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView tvNoResult,
            @NonNull TextView tvSearchHint, @NonNull TextView tvSyncing,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.edtSearch = edtSearch;
        this.imvBookmarked = imvBookmarked;
        this.imvClearSearch = imvClearSearch;
        this.imvSearch = imvSearch;
        this.imvSettings = imvSettings;
        this.imvSyncError = imvSyncError;
        this.layoutSearch = layoutSearch;
        this.progressSyncing = progressSyncing;
        this.recyclerSearch = recyclerSearch;
        this.syncLayout = syncLayout;
        this.tabLayout = tabLayout;
        this.tvNoResult = tvNoResult;
        this.tvSearchHint = tvSearchHint;
        this.tvSyncing = tvSyncing;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root comes back detached; nothing here attaches it,
        // which leaves that to the caller via getRoot.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        int id;
        missingId: {
            // The ad container is checked before the root cast that follows. A missing
            // adContainerView is therefore reported as a NullPointerException even when the root
            // is not a LinearLayout.
            id = R.id.adContainerView;
            FrameLayout adContainerView = rootView.findViewById(id);
            if (adContainerView == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imvAvatar;
            // The element with imvAvatar must be a CircleImageView from that library, or a
            // subclass; otherwise this assignment throws ClassCastException.
            CircleImageView imvAvatar = rootView.findViewById(id);
            if (imvAvatar == null) {
                break missingId;
            }

            id = R.id.imv_bookmarked;
            ImageView imvBookmarked = rootView.findViewById(id);
            if (imvBookmarked == null) {
                break missingId;
            }

            id = R.id.imv_clear_search;
            ImageView imvClearSearch = rootView.findViewById(id);
            if (imvClearSearch == null) {
                break missingId;
            }

            id = R.id.imv_search;
            ImageView imvSearch = rootView.findViewById(id);
            if (imvSearch == null) {
                break missingId;
            }

            id = R.id.imv_settings;
            ImageView imvSettings = rootView.findViewById(id);
            if (imvSettings == null) {
                break missingId;
            }

            id = R.id.imv_sync_error;
            ImageView imvSyncError = rootView.findViewById(id);
            if (imvSyncError == null) {
                break missingId;
            }

            id = R.id.layout_search;
            FrameLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.progressSyncing;
            ProgressBar progressSyncing = rootView.findViewById(id);
            if (progressSyncing == null) {
                break missingId;
            }

            id = R.id.recycler_search;
            RecyclerView recyclerSearch = rootView.findViewById(id);
            if (recyclerSearch == null) {
                break missingId;
            }

            id = R.id.rl_content_layout;
            RelativeLayout rlContentLayout = rootView.findViewById(id);
            if (rlContentLayout == null) {
                break missingId;
            }

            // A ViewStub can be found by its own id only until it is inflated, when it replaces
            // itself with its layout. This lookup runs straight after the tree is built, before
            // anything could expand the stub, so the stub is still in place.
            id = R.id.stub_download;
            ViewStub stubDownload = rootView.findViewById(id);
            if (stubDownload == null) {
                break missingId;
            }

            id = R.id.sync_layout;
            LinearLayout syncLayout = rootView.findViewById(id);
            if (syncLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            TextView tvNoResult = rootView.findViewById(id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.tv_search_hint;
            TextView tvSearchHint = rootView.findViewById(id);
            if (tvSearchHint == null) {
                break missingId;
            }

            id = R.id.tvSyncing;
            TextView tvSyncing = rootView.findViewById(id);
            if (tvSyncing == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached once all nineteen lookups succeed. The arguments follow the lookup order,
            // and several neighbouring parameters share a type, so a reordering would still
            // compile.
            return new MainBinding((LinearLayout) rootView, adContainerView, root, edtSearch, imvAvatar, imvBookmarked, imvClearSearch, imvSearch, imvSettings, imvSyncError, layoutSearch, progressSyncing, recyclerSearch, rlContentLayout, stubDownload, syncLayout, tabLayout, tvNoResult, tvSearchHint, tvSyncing, viewPager);
        }
        // id holds the lookup that failed. With both tab_layout and view_pager absent, tab_layout
        // is tried first, so the message ends in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
