// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth,
// not served here): starts a sign-in and signs out. No Google sign-in screen exists here; the sign-in Intent names
// the Google action and comes back only with what its result carries (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("requestIdToken", options.idTokenClientId)
                .putExtra("requestEmail", options.email)
                .putExtra("requestProfile", options.profile);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastSignedInAccount = null;
        return new Task<>(null, null);
    }
}
