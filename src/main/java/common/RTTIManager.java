/*
 * Keeps one prodleton per production name, so reification can find the factory that rebuilds a
 * production's node from its AST.
 */
package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Runtime type information: one prodleton for each production, registered by its name.
 */
public final class RTTIManager {

	/**
	 * Static and filled by registerProduction; a second prodleton with the same name replaces the
	 * first.
	 */
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

	/**
	 * reify works from AST parts, constructDirect from child and annotation values already built.
	 */
	public static abstract class Prodleton<T> {

		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		public abstract Nonterminalton<?> getNonterminalton();

		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();

	}

	/**
	 * Stands for a nonterminal, as its productions' prodletons name it.
	 */
	public static final class Nonterminalton<T> {
	}

	public static void registerProduction(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	/**
	 * Gives null for a name never registered; Reflection.reify turns that into a SilverError.
	 */
	public static Prodleton<?> getProdleton(final String prodName) {
		return prodletons.get(prodName);
	}

}
