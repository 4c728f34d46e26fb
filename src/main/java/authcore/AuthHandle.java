package authcore;

/** A handle to the signed-in state that a kind-21 CallbackWrapper keeps. */
public final class AuthHandle {
}
