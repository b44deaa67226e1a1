// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not
// served here). Nobody is signed in: getLastSignedInAccount answers null and a sign-in result fails with
// SIGN_IN_REQUIRED, unless the result Intent carries a GoogleSignInAccount under EXTRA_SIGN_IN_ACCOUNT (which only
// a test's own call puts there); that account then stays signed in until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String EXTRA_SIGN_IN_ACCOUNT = "googleSignInAccount";
    private static final int SIGN_IN_REQUIRED = 4;

    static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_SIGN_IN_ACCOUNT);
        if (account == null) {
            return new Task<>(null, new ApiException(new Status(SIGN_IN_REQUIRED, "not signed in")));
        }
        lastSignedInAccount = account;
        return new Task<>(account, null);
    }
}
