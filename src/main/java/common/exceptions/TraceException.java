package common.exceptions;

/**
 * Says where an error went through: its cause is the error itself.
 */
public class TraceException extends SilverException {

	public TraceException(final String message, final Throwable cause) {
		// Each trace wraps the error beneath it, so causes lead down to the error itself.
		super(message, cause);
	}

}
