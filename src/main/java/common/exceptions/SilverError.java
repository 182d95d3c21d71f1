package common.exceptions;

/**
 * An error of the program being evaluated.
 */
public class SilverError extends SilverException {

	public SilverError(final String message) {
		// No cause: the error starts here, unlike a TraceException.
		super(message, null);
	}

}
