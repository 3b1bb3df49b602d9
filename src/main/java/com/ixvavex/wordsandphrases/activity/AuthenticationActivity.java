/*
 * Signs the user in with a Google account and then passes that identity to Firebase. onCreate
 * builds the Google sign-in client and the linked terms text. signIn launches Google's account
 * picker with request code 111. onActivityResult handles that code by reading the account, turning
 * its ID token into a Firebase credential and handing completion to AuthSyncCompleteListener.
 * firebaseAuth and googleSignInClient are set only in onCreate, so signIn and onActivityResult
 * need it to have run first.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import app.binding.AuthenticationBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class AuthenticationActivity extends BaseActivity {
    private FirebaseAuth firebaseAuth;
    private GoogleSignInClient googleSignInClient;

    public void signIn(View view) {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The result arrives in onActivityResult, which acts only on this same request code.
        startActivityForResult(signInIntent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            Task task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws when sign-in failed or was cancelled. That lands in the catch
                // below, so those cases show the connection toast.
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult();

                // The second argument is the access token; null is passed because only the ID
                // token is used.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new AuthSyncCompleteListener(this));
            }

            catch (Exception e) {
                Toast.makeText(this, "Please check your internet connection and try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthenticationBinding binding = AuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imvBack.setOnClickListener(new AuthenticationBackClickListener(this));
        // The Html.fromHtml overload that takes a flags argument exists from API 24 on, so older
        // versions use the single-argument form. The same markup is passed to both.
        Spanned html = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml("By logging in you agree to our  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Terms of service</a></font>  and  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Privacy policy</a></font>", 0) : Html.fromHtml("By logging in you agree to our  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Terms of service</a></font>  and  <font color=\"#2980b9\"><a href=\"https://policy.example/privacy\">Privacy policy</a></font>");
        binding.tvPrivacy.setText(html);
        // LinkMovementMethod makes the anchors in the text open when tapped.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        firebaseAuth = FirebaseAuth.getInstance();

        GoogleSignInOptions.Builder signInOptionsBuilder = new  GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Asking for the ID token makes the returned account carry the token that onActivityResult
        // passes to Firebase. Without this request, getIdToken returns null.
        signInOptionsBuilder.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        signInOptionsBuilder.requestEmail();
        GoogleSignInOptions googleSignInOptions = signInOptionsBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        binding.btnSignIn.setOnClickListener(this::signIn);

    }
}
