/*
 * An identifier terminal holding its lexeme and location; PlusTest's name helper wraps one in
 * PnameIdLower.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.Ploc;

public final class TIdLower_t extends Terminal {

	public TIdLower_t(final StringCatter lexeme, final Ploc location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:IdLower_t";
	}

}
