/*
 * An Expr made of a single qualified name: its unparse is the name's, and duplication and origin
 * updates make new nodes that share the name child.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.Util;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PbaseExpr extends NExpr {

	// Node Children
	private Object child_q;
	/**
	 * The only child position; getNumberOfChildren gives 1.
	 */
	public static final int i_q = 0;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

	// Constructor
	public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q) {
		super(origin, isUniqueInvocation);
		// c_q may be a thunk; getChild_q forces it on first use.
		child_q = c_q;
	}

	// Child access methods
	public final NQName getChild_q() { NQName result = (NQName) Util.demand(child_q); child_q = result; return result; }

	@Override
	public Object getChild(final int index) {
		// Forces child_q if it is a thunk and keeps the result; other indices give null.
		switch (index) {
		case 0:
			return this.getChild_q();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_q;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Null until initProductionAttributeDefinitions runs, and then DecoratedNode.synthesized
		// throws, as this production has no forward.
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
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
		// child_q is a QName, not an Expr, so it is shared in its stored form rather than
		// duplicated.
		return new PbaseExpr(oi, false, this.child_q);
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Same child, new origin, isUniqueInvocation false.
		return new PbaseExpr(oi, false, this.child_q);
	}

	static void initProductionAttributeDefinitions() {
		// Unparse is the name's unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Returns the QName's unparse object itself, with no new StringCatter wrapped
				// around it.
				return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
	}

}
