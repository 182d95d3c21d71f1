package common;

/**
 * A string of the object language.
 */
public final class StringCatter {

	private final String value;

	public StringCatter(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Gives the raw value, so concatenating catters joins their contents.
		return value;
	}

}
