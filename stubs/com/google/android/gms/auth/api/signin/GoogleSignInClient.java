/*
 * Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Asks Google's account chooser for an account; its result comes back to onActivityResult. */
    public Intent getSignInIntent() {
        // Only an action here; Google Sign-In's intent names its sign-in activity.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }
}
