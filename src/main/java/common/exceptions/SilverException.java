package common.exceptions;

/**
 * An error raised while evaluating the object language.
 */
public class SilverException extends RuntimeException {

	/**
	 * Unchecked, so equations can throw it without declaring it.
	 */
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
