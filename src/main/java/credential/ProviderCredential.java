package credential;

/** A sign-in provider's credential: the provider, its id token and access token. */
public final class ProviderCredential {
    public final String providerId;
    public final String idToken;
    public final String accessToken;

    public ProviderCredential(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
