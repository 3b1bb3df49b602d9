/*
 * Inflates the sign-in screen and exposes its sign-in button, back image and privacy text as typed
 * fields. inflate checks six child ids one after another and passes every found view to the
 * private constructor. On the first missing id it throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvavex.english.speaking.R;

public final class AuthenticationBinding {

    private final LinearLayout rootView;

    public final LinearLayout btnSignIn;

    public final ImageView imvBack;

    public final TextView tvPrivacy;

    private AuthenticationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSignIn,
            @NonNull LinearLayout root, @NonNull ImageView imvBack,
            @NonNull TextView loginDescription, @NonNull TextView tvGoogleLogin,
            @NonNull TextView tvHeaderTitle, @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.imvBack = imvBack;
        this.tvPrivacy = tvPrivacy;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_authentication, null, false);
        int id;
        missingId: {
            // btn_sign_in is checked before the root is cast. A layout missing it is therefore
            // reported as a missing id even if its root is not a LinearLayout. When it is present,
            // a root of another type fails at the cast below with ClassCastException.
            id = R.id.btn_sign_in;
            // findViewById returns a generic type, so a view with this id that is not a
            // LinearLayout throws ClassCastException at this assignment rather than being reported
            // as missing.
            LinearLayout btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.login_description;
            TextView loginDescription = rootView.findViewById(id);
            if (loginDescription == null) {
                break missingId;
            }

            id = R.id.tv_google_login;
            TextView tvGoogleLogin = rootView.findViewById(id);
            if (tvGoogleLogin == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = rootView.findViewById(id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            return new AuthenticationBinding((LinearLayout) rootView, btnSignIn, root, imvBack,
                    loginDescription, tvGoogleLogin, tvHeaderTitle, tvPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. If both login_description and tv_privacy are absent, only
        // login_description is named, because the checks stop at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
