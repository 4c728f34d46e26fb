package authcore;

/** A call that goes on once a reCAPTCHA token (or the placeholder) is known. */
public interface RecaptchaCall {
    Object callWith(String recaptchaToken);
}
