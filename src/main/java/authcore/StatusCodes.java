/*
 * Maps the name before the first colon to a code from CODES and the trimmed rest to the message.
 */
package authcore;

import com.google.android.gms.common.api.Status;

import java.util.Map;

/** Maps a service error text, such as "EMAIL_EXISTS : detail", to a status. */
public final class StatusCodes {
    private static final Map<String, Integer> CODES = Map.of(
            "INVALID_IDP_RESPONSE", 17004,
            "USER_DISABLED", 17005,
            "EMAIL_EXISTS", 17007,
            "INVALID_EMAIL", 17008,
            "INVALID_PASSWORD", 17009,
            "USER_NOT_FOUND", 17011,
            "INVALID_ID_TOKEN", 17017,
            "INVALID_REFRESH_TOKEN", 17017,
            "TOKEN_EXPIRED", 17021);

    public static Status fromError(String error) {
        // Limit 2 keeps any later colons in the message: "EMAIL_EXISTS : in use" gives 17007 with
        // "in use", text without a colon gives a null message, and an unknown name gives 17499.
        String[] parts = error.split(":", 2);
        String message = parts.length > 1 ? parts[1].trim() : null;
        return new Status(CODES.getOrDefault(parts[0].trim(), 17499), message);
    }
}
