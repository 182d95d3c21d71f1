/*
 * An application node in an Expr tree: a function expression, parentheses and an argument list.
 * Children are stored as given, maybe as thunks, and forced on first access; the static equation
 * table is filled by initProductionAttributeDefinitions and read through getSynthesized during
 * decoration. duplicate and updateOriginInfo build new nodes with new origins.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PapplicationExpr extends NExpr {

	// Node Children
	private Object child_e;
	/**
	 * Positions for getChild and childDecorated; the parenthesis terminals at 1 and 3 have no
	 * constant.
	 */
	public static final int i_e = 0;
	private Object child__G_1;
	private Object child_es;
	public static final int i_es = 2;
	private Object child__G_3;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

	// Constructor
	public PapplicationExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
		child__G_1 = c__G_1;
		child_es = c_es;
		child__G_3 = c__G_3;
	}

	// Child access methods
	public final NExpr getChild_e() { NExpr result = (NExpr) Util.demand(child_e); child_e = result; return result; }
	/**
	 * Each getter forces a stored thunk and keeps the result in the field, so the thunk runs at
	 * most once.
	 */
	public final TLParen_t getChild__G_1() { TLParen_t result = (TLParen_t) Util.demand(child__G_1); child__G_1 = result; return result; }
	public final NAppExprs getChild_es() { NAppExprs result = (NAppExprs) Util.demand(child_es); child_es = result; return result; }
	public final TRParen_t getChild__G_3() { TRParen_t result = (TRParen_t) Util.demand(child__G_3); child__G_3 = result; return result; }

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_e();
		case 1:
			return this.getChild__G_1();
		case 2:
			return this.getChild_es();
		case 3:
			return this.getChild__G_3();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, possibly an unforced thunk, where getChild forces it;
		// indices outside 0 to 3 give null.
		switch (index) {
		case 0:
			return this.child_e;
		case 1:
			return this.child__G_1;
		case 2:
			return this.child_es;
		case 3:
			return this.child__G_3;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Before init the slot is null; with no forward here, DecoratedNode.synthesized then
		// throws a SilverError.
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:applicationExpr";
	}

	/**
	 * A redex, when given, is recorded with this node in the new origin. The Expr children are
	 * duplicated with no redex, and the other children are shared.
	 */
	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// Forces e to duplicate it; the parentheses and es are passed in their stored form and so
		// are shared with this node.
		return new PapplicationExpr(oi, false, this.getChild_e().duplicate(null, notes), this.child__G_1, this.child_es, this.child__G_3);
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Keeps every child as stored, thunks included, and resets isUniqueInvocation to false.
		return new PapplicationExpr(oi, false, this.child_e, this.child__G_1, this.child_es, this.child__G_3);
	}

	static void initProductionAttributeDefinitions() {
		// Unparse is e's unparse, then the arguments' in parentheses, e.g. "f(a, b)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// With e unparsing to f and es a oneAppExprs over a presentAppExpr of x, es
				// unparses to x and the result is "f(x)".
				return new StringCatter(context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + "(" + context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + ")");
			}
		};
	}

}
