package network;

/** A request that failed because the network could not be reached. */
public class NetworkFailureException extends Exception {
    public NetworkFailureException(String message) {
        super(message);
    }
}
