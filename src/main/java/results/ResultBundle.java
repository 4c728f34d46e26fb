/*
 * Holds one sign-in outcome in five fields set once by the constructor: status, provider
 * credential, e-mail, tenant and an int kind tag.
 */
package results;

import com.google.android.gms.common.api.Status;

import credential.ProviderCredential;

/** A sign-in outcome: its status, the credential, e-mail and tenant. */
public final class ResultBundle {
    public final Status status;
    public final ProviderCredential credential;
    public final String email;
    public final String tenantId;
    /**
     * A failed token exchange in aa fills this with 8 and leaves the e-mail null.
     */
    public final int kind;

    public ResultBundle(Status status, ProviderCredential credential, String email, String tenantId, int kind) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
        this.kind = kind;
    }
}
