package common;

import silver.core.Ploc;

/**
 * A terminal: its lexeme and where it stands.
 */
public abstract class Terminal {

	/**
	 * The matched text; a name's unparse is this lexeme as it stands.
	 */
	public final StringCatter lexeme;
	public final Ploc location;

	protected Terminal(final StringCatter lexeme, final Ploc location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	/**
	 * The terminal's full name, which is its type.
	 */
	public abstract String getName();

}
