// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth,
// not served here): what a sign-in asks for. The stand-in sign-in (see GoogleSignIn) holds these but signs no one in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * In Play services DEFAULT_SIGN_IN already asks for the user's ID and basic profile; this
     * stub's default asks for neither.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    final String idTokenClientId;
    final boolean email;
    final boolean profile;

    private GoogleSignInOptions(String idTokenClientId, boolean email, boolean profile) {
        this.idTokenClientId = idTokenClientId;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private String idTokenClientId;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            this.idTokenClientId = options.idTokenClientId;
            this.email = options.email;
            this.profile = options.profile;
        }

        public Builder requestIdToken(String serverClientId) {
            this.idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public Builder requestProfile() {
            this.profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, email, profile);
        }
    }
}
