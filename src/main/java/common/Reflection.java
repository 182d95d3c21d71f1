/*
 * Turns an AST back into a value: a nonterminal AST goes to its production's prodleton, and any
 * other value is checked against the expected type.
 */
package common;

import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.PnonterminalAST;

public final class Reflection {

	/**
	 * Builds the value that ast describes, as a value of type.
	 */
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		if (ast instanceof PnonterminalAST) {
			final String prodName = ast.getChild(0).toString();
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(prodName);
			if (prodleton == null)
				throw new SilverError("reify found an AST of unknown production " + prodName + ".");
			// The AST's children are the production name, child ASTs, annotation names and
			// annotation ASTs, at positions 0 to 3.
			return prodleton.reify(ast, rules, type, (NAST[]) ast.getChild(1), (String[]) ast.getChild(2), (NAST[]) ast.getChild(3));
		}
		final Object value = ((PanyAST) ast).getChild(0);
		// A terminal's type is its name; unify may bind type variables in type, so an unbound
		// variable accepts any value.
		final TypeRep valueType = value instanceof Terminal ? new BaseTypeRep(((Terminal) value).getName()) : ((Node) value).getType();
		if (!TypeRep.unify(type, valueType))
			throw new SilverError("reify is constructing " + type + ", but found " + valueType + " AST.");
		return value;
	}

}
