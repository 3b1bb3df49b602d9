/*
 * Inflates the settings screen layout and collects its account, language, reminder, notification,
 * privacy and remove-ads views into one immutable holder. The static inflate method looks up
 * seventeen views by ID in a fixed order and hands them to the private constructor. The first
 * missing ID stops the lookups and raises an exception naming that resource. Because of this, a
 * returned instance has every public view field non-null, and callers reach the root through
 * getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.ixvavex.english.speaking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsBinding {
    /**
     * The inflated root, cast to LinearLayout in inflate; it is private and read only through
     * getRoot().
     */
    private final LinearLayout rootView;

    /**
     * Its type comes from an external circular-image library, so the view in the layout under
     * imvAvatar must be that class for the lookup to succeed.
     */
    public final CircleImageView imvAvatar;

    public final ImageView imvBack;

    public final LinearLayout lnLanguage;

    public final TextView loginDescription;

    public final FrameLayout removeAdsLayout;

    public final SwitchCompat swActiveNoti;

    public final TextView tvEmail;

    public final TextView tvLanguageValue;

    public final TextView tvLogin;

    public final TextView tvLogout;

    public final TextView tvPrivacy;

    public final TextView tvRemoveAds;

    public final TextView tvTime;

    public final TextView tvValue;

    /**
     * Private, so instances exist only through inflate, which passes views it has already checked
     * for null in the same order as these parameters.
     */
    private SettingsBinding(LinearLayout rootView, CardView authenCardView,
                            CircleImageView imvAvatar, ImageView imvBack, LinearLayout lnLanguage,
                            LinearLayout lnTimeReminder, TextView loginDescription,
                            FrameLayout removeAdsLayout, SwitchCompat swActiveNoti,
                            TextView tvEmail, TextView tvHeaderTitle, TextView tvLanguageValue,
                            TextView tvLogin, TextView tvLogout, TextView tvPrivacy,
                            TextView tvRemoveAds, TextView tvTime, TextView tvValue) {
        this.rootView = rootView;
        this.imvAvatar = imvAvatar;
        this.imvBack = imvBack;
        this.lnLanguage = lnLanguage;
        this.loginDescription = loginDescription;
        this.removeAdsLayout = removeAdsLayout;
        this.swActiveNoti = swActiveNoti;
        this.tvEmail = tvEmail;
        this.tvLanguageValue = tvLanguageValue;
        this.tvLogin = tvLogin;
        this.tvLogout = tvLogout;
        this.tvPrivacy = tvPrivacy;
        this.tvRemoveAds = tvRemoveAds;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root carries no
        // parent-resolved layout params until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_settings, null, false);
        int id;
        // Labelled block: every failed check sets id and breaks here, which skips the return and
        // falls through to the throw, so id is definitely assigned there.
        missingId:
        {
            // Checks run top to bottom, and only the first absent view is reported. For example,
            // if authenCardView exists but imvAvatar does not, id becomes R.id.imvAvatar and none
            // of the later lookups run.
            final CardView authenCardView = root.findViewById(R.id.authenCardView);
            if (authenCardView == null) {
                id = R.id.authenCardView;
                break missingId;
            }

            // findViewById is generic, so the assignment casts the found view; if a view with this
            // ID has another type, a ClassCastException is thrown instead of the missing-view
            // exception.
            final CircleImageView imvAvatar = root.findViewById(R.id.imvAvatar);
            if (imvAvatar == null) {
                id = R.id.imvAvatar;
                break missingId;
            }

            final ImageView imvBack = root.findViewById(R.id.imv_back);
            if (imvBack == null) {
                id = R.id.imv_back;
                break missingId;
            }

            final LinearLayout lnLanguage = root.findViewById(R.id.ln_language);
            if (lnLanguage == null) {
                id = R.id.ln_language;
                break missingId;
            }

            final LinearLayout lnTimeReminder = root.findViewById(R.id.ln_time_reminder);
            if (lnTimeReminder == null) {
                id = R.id.ln_time_reminder;
                break missingId;
            }

            final TextView loginDescription = root.findViewById(R.id.login_description);
            if (loginDescription == null) {
                id = R.id.login_description;
                break missingId;
            }

            final FrameLayout removeAdsLayout = root.findViewById(R.id.removeAdsLayout);
            if (removeAdsLayout == null) {
                id = R.id.removeAdsLayout;
                break missingId;
            }

            // SwitchCompat here is the AppCompat widget, so the layout must declare that class and
            // not the platform Switch.
            final SwitchCompat swActiveNoti = root.findViewById(R.id.sw_active_noti);
            if (swActiveNoti == null) {
                id = R.id.sw_active_noti;
                break missingId;
            }

            final TextView tvEmail = root.findViewById(R.id.tvEmail);
            if (tvEmail == null) {
                id = R.id.tvEmail;
                break missingId;
            }

            // Required to exist like every other lookup here, even though the constructor does not
            // store it in a field.
            final TextView tvHeaderTitle = root.findViewById(R.id.tv_header_title);
            if (tvHeaderTitle == null) {
                id = R.id.tv_header_title;
                break missingId;
            }

            final TextView tvLanguageValue = root.findViewById(R.id.tv_language_value);
            if (tvLanguageValue == null) {
                id = R.id.tv_language_value;
                break missingId;
            }

            final TextView tvLogin = root.findViewById(R.id.tvLogin);
            if (tvLogin == null) {
                id = R.id.tvLogin;
                break missingId;
            }

            final TextView tvLogout = root.findViewById(R.id.tvLogout);
            if (tvLogout == null) {
                id = R.id.tvLogout;
                break missingId;
            }

            final TextView tvPrivacy = root.findViewById(R.id.tv_privacy);
            if (tvPrivacy == null) {
                id = R.id.tv_privacy;
                break missingId;
            }

            final TextView tvRemoveAds = root.findViewById(R.id.tv_remove_ads);
            if (tvRemoveAds == null) {
                id = R.id.tv_remove_ads;
                break missingId;
            }

            final TextView tvTime = root.findViewById(R.id.tv_time);
            if (tvTime == null) {
                id = R.id.tv_time;
                break missingId;
            }

            final TextView tvValue = root.findViewById(R.id.tv_value);
            if (tvValue == null) {
                id = R.id.tv_value;
                break missingId;
            }

            // Casting requires the layout's root element to be a LinearLayout; the argument order
            // must match the constructor's parameter order exactly.
            return new SettingsBinding((LinearLayout) root,  authenCardView,
                    imvAvatar,
                    imvBack, lnLanguage, lnTimeReminder, loginDescription, removeAdsLayout,
                    swActiveNoti, tvEmail, tvHeaderTitle, tvLanguageValue, tvLogin, tvLogout,
                    tvPrivacy, tvRemoveAds, tvTime,  tvValue);
        }
        // getResourceName returns the full name in package:type/entry form, and it is only reached
        // with an ID that failed lookup.
        final String missingId = root.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partially bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
