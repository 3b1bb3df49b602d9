package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import c.c.b.b.a.a_2;

import app.binding.AuthenticationBinding;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.e_2;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs in with Google, then passes the Google account's credential to Firebase.
 */
public class AuthenticationActivity extends BaseActivity {
    private FirebaseAuth firebaseAuth;
    private com.google.android.gms.auth.api.signin.c_2 googleSignInClient;

    public void signIn(View view) {
        Intent signInIntent = googleSignInClient.n();
        // 111 must match the request code checked in onActivityResult, so change both together.
        startActivityForResult(signInIntent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes only reach super.
        if (requestCode == 111) {
            int signInInternalValue = com.google.android.gms.auth.api.signin.internal.j.b;
            e_2 signInResult;
            // A missing result intent counts as failure: no account, with Status.i as the status.
            if (data == null) {
                signInResult = new e_2(null, Status.i);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account, the returned status is kept, or Status.i if none came back.
                if (signInAccount == null) {
                    signInResult = new e_2(null, status == null ? Status.i : status);
                } else {
                    // When an account is present, the result always carries Status.g, whatever
                    // status extra was sent.
                    signInResult = new e_2(signInAccount, Status.g);
                }
            }
            GoogleSignInAccount googleSignInAccount = signInResult.a();
            // The account goes forward only when the status check passes and an account exists.
            com.google.android.gms.tasks.g_2 task = signInResult.u().O() && googleSignInAccount != null
                    ? com.google.android.gms.tasks.n.e(googleSignInAccount) : com.google.android.gms.tasks.n.d(a_2.u(signInResult.u()));
            // Any exception in this block, whatever its cause, ends in the same connection toast.
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.m();

                com.google.firebase.auth.c_2 credential = com.google.firebase.auth.m.a(account.L(), null);
                firebaseAuth.g(credential).b(this, new AuthSyncCompleteListener(this));
            }

            catch (Exception e) {
                Toast.makeText(this, "Please check your internet connection and try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthenticationBinding j = AuthenticationBinding.inflate(getLayoutInflater());
        setContentView(j.getRoot());

        j.imvBack.setOnClickListener(new AuthenticationBackClickListener(this));
        // The two-argument fromHtml exists from API 24. Flag 0 is FROM_HTML_MODE_LEGACY, which
        // matches the one-argument form used below that level.
        Spanned html = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml("By logging in you agree to our  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Terms of service</a></font>  and  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Privacy policy</a></font>", 0) : Html.fromHtml("By logging in you agree to our  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Terms of service</a></font>  and  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Privacy policy</a></font>");
        j.tvPrivacy.setText(html);
        // Without LinkMovementMethod the anchors are styled but cannot be tapped.
        j.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // onActivityResult uses firebaseAuth, so it has to be set before the sign-in button can be
        // pressed.
        firebaseAuth = FirebaseAuth.getInstance();

        com.google.android.gms.auth.api.signin.d_2 signInOptionsBuilder = new  com.google.android.gms.auth.api.signin.d_2(GoogleSignInOptions.r);
        signInOptionsBuilder.d("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        signInOptionsBuilder.b();
        GoogleSignInOptions googleSignInOptions = signInOptionsBuilder.a();
        googleSignInClient = com.google.android.gms.auth.api.signin.a_2.a(this, googleSignInOptions);
        j.btnSignIn.setOnClickListener(this::signIn);

    }
}
