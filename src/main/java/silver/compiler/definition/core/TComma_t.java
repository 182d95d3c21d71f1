/*
 * The terminal token between arguments in PsnocAppExprs, keeping its matched lexeme and source
 * location.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.Ploc;

public final class TComma_t extends Terminal {

	public TComma_t(final StringCatter lexeme, final Ploc location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Comma_t";
	}

}
