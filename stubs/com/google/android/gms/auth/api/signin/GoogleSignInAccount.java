// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth,
// not served here): a signed-in Google account. Only a sign-in result Intent that carries one (see GoogleSignIn)
// produces an account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

public final class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName,
                               String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
