/*
 * An AppExpr holding one Expr: its unparse is the Expr's, so an application's argument unparses as
 * the expression itself.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

public final class PpresentAppExpr extends NAppExpr {

	// Node Children
	private Object child_e;
	public static final int i_e = 0;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NAppExpr.num_syn_attrs];

	// Constructor
	public PpresentAppExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		// May be a thunk; getChild_e forces it once and stores the NExpr.
		child_e = c_e;
	}

	// Child access methods
	public final NExpr getChild_e() { NExpr result = (NExpr) Util.demand(child_e); child_e = result; return result; }

	@Override
	public Object getChild(final int index) {
		// Index 0 forces the Expr child; others give null.
		switch (index) {
		case 0:
			return this.getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// One child slot in DecoratedNode, which childDecorated fills on demand.
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Null until initProductionAttributeDefinitions; lacking a forward, the production then
		// gets a SilverError on unparse.
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:presentAppExpr";
	}

	static void initProductionAttributeDefinitions() {
		// Unparse is the expression's unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Reads slot 0 of the child's table and passes that value through unchanged, as
				// the same object.
				return context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
			}
		};
	}

}
