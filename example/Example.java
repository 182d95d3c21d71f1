/*
 * Builds the expression tree for a plus of two lowercase names, decorates it, and prints the
 * unparse attribute read from the node and from its forward; then it applies a curried string
 * append one argument at a time.
 */
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TPlus_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pcurry;

/**
 * Builds "a + b", prints its unparse and its forward's, then appends two strings through curry.
 */
public class Example {

	public static void main(final String[] args) {
		// Must run first: it fills the equation tables of the productions it lists, and until then
		// those have no unparse equation, so DecoratedNode.synthesized falls to the forward or
		// throws.
		Init.init();
		final OriginContext ctx = new OriginContext(null, null);
		final NExpr sum = new Pplus(name("a"), new TPlus_t(new StringCatter("+"), null), name("b"));
		final DecoratedNode decorated = sum.decorate(ctx);
		System.out.println(decorated.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		// forward() evaluates the production's forward, decorates it with the same origin context
		// and caches it, so a second call reuses it.
		System.out.println(decorated.forward().synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		System.out.println(Pcurry.invoke(ctx, new Isilver_core_Semigroup_String().getMember_append())
			.invoke(ctx, new Object[] {new StringCatter("cur")}, null)
			.invoke(ctx, new Object[] {new StringCatter("ried")}, null));
	}

	private static NExpr name(final String id) {
		return new PbaseExpr(null, false, new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(id), null))));
	}

}
