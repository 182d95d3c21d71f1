/*
 * An argument list that grows at its end: the arguments before, a comma token and a last argument.
 * Nesting on the left child builds lists of any length. The unparse equation, stored once in a
 * static array for every instance, joins the pieces. Children may arrive deferred, and the typed
 * getters force and cache them.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

public final class PsnocAppExprs extends NAppExprs {

	// Node Children
	private Object child_es;
	/**
	 * These positions are read by the unparse equation; the comma at position 1 is never read, so
	 * it has no constant.
	 */
	public static final int i_es = 0;
	private Object child__G_1;
	private Object child_e;
	public static final int i_e = 2;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];

	// Constructor
	public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_1, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_es = c_es;
		child__G_1 = c__G_1;
		child_e = c_e;
	}

	// Child access methods
	public final NAppExprs getChild_es() { NAppExprs result = (NAppExprs) Util.demand(child_es); child_es = result; return result; }
	/**
	 * Like the other getters, this forces the child, casts it and stores the result back, so later
	 * calls skip the forcing.
	 */
	public final TComma_t getChild__G_1() { TComma_t result = (TComma_t) Util.demand(child__G_1); child__G_1 = result; return result; }
	public final NAppExpr getChild_e() { NAppExpr result = (NAppExpr) Util.demand(child_e); child_e = result; return result; }

	@Override
	public Object getChild(final int index) {
		// Indexes 0 to 2 are children, and anything else gives null.
		switch (index) {
		case 0:
			return this.getChild_es();
		case 1:
			return this.getChild__G_1();
		case 2:
			return this.getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Gives the fields without forcing them, so deferred children stay deferred.
		switch (index) {
		case 0:
			return this.child_es;
		case 1:
			return this.child__G_1;
		case 2:
			return this.child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// A slot with no equation gives null, and an index out of range throws.
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:snocAppExprs";
	}

	/**
	 * Must run before unparse is requested on this production, since the slot is null until then.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is the arguments before, a comma and a space, then the last one, e.g. "a, b".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Left recursion keeps the order: for three arguments the left child is a snoc of
				// "a" and "b" that unparses to "a, b", and appending ", c" gives "a, b, c". The
				// comma token's lexeme is not used, and the separator is always the literal ", ".
				return new StringCatter(context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + ", " + context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr));
			}
		};
	}

}
