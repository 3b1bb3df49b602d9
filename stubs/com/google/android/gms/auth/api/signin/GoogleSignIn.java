/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service not
 * served here). The account chooser is Google's: its result intent carries the chosen account
 * under "googleSignInAccount" (and a Status under "googleSignInStatus"); without an account the
 * task fails as the real one does.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
        Status status = data.getParcelableExtra("googleSignInStatus");
        if (account == null) {
            return Tasks.forException(new ApiException(status == null ? Status.RESULT_INTERNAL_ERROR : status));
        }
        return Tasks.forResult(account);
    }
}
