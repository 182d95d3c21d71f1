/*
 * A Name holding one lowercase identifier terminal, whose unparse is that terminal's lexeme; it
 * has no duplicate methods, as it is not an Expr.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

public final class PnameIdLower extends NName {

	// Node Children
	private Object child__G_0;
	public static final int i__G_0 = 0;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];

	// Constructor
	public PnameIdLower(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0) {
		super(origin, isUniqueInvocation);
		// May be a thunk or the terminal itself.
		child__G_0 = c__G_0;
	}

	// Child access methods
	public final TIdLower_t getChild__G_0() { TIdLower_t result = (TIdLower_t) Util.demand(child__G_0); child__G_0 = result; return result; }

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child__G_0;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// DecoratedNode sizes its child slots from this, though the terminal child is read as is
		// rather than decorated.
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:nameIdLower";
	}

	static void initProductionAttributeDefinitions() {
		// Unparse is the identifier's lexeme.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIs goes through getChild, which forces a thunk; the terminal is never
				// decorated, and its StringCatter lexeme is returned itself, so a name built from
				// "a" unparses to a.
				return ((TIdLower_t) context.childAsIs(i__G_0)).lexeme;
			}
		};
	}

}
