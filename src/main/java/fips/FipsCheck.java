package fips;

import java.security.Provider;
import java.security.Security;

public final class FipsCheck {
    /**
     * Whether an algorithm (1 AES-CMAC, 2 HMAC) may be used. In FIPS-only mode (a FIPS security provider is installed)
     * AES-CMAC never may, and HMAC only with the BoringCrypto module, which a JVM does not have.
     */
    public static boolean isAllowed(int algorithm) {
        for (Provider provider : Security.getProviders()) {
            if (provider.getName().toUpperCase().contains("FIPS")) {
                return false;
            }
        }
        return true;
    }
}
