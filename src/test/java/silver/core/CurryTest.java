/*
 * Tests the curry helpers that turn a many-argument factory into a chain of one-argument calls. It
 * covers partial application reused across several calls, building a Pplus through the chain, and
 * argument order with lazy arguments.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static silver.compiler.definition.core.PlusTest.ctx;
import static silver.compiler.definition.core.PlusTest.name;
import static silver.compiler.definition.core.PlusTest.op;
import static silver.compiler.definition.core.PlusTest.unparse;

import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.Pplus;

public class CurryTest {

	@BeforeClass
	public static void init() {
		Init.init();
	}

	/**
	 * Each call in a curried chain takes exactly one positional argument.
	 */
	private static Object[] arg(final Object value) {
		return new Object[] {value};
	}

	@Test
	public void curryAppliesItsPartialApplicationToEachLaterArgument() {
		// Currying append and fixing "ab" gives a factory that can be called repeatedly: "cd"
		// gives "abcd" and then "ef" gives "abef", so the fixed argument is not used up.
		final NodeFactory<?> appendAb = Pcurry.invoke(ctx, new Isilver_core_Semigroup_String().getMember_append()).invoke(ctx, arg(new StringCatter("ab")), null);
		assertEquals("abcd", appendAb.invoke(ctx, arg(new StringCatter("cd")), null).toString());
		assertEquals("abef", appendAb.invoke(ctx, arg(new StringCatter("ef")), null).toString());
	}

	@Test
	public void curry3BuildsPlus() {
		// Three one-argument calls supply e1, the operator token and e2 in order, yielding a Pplus
		// that unparses as "a + b".
		final Object plus = Pcurry3.invoke(ctx, Pplus.factory).invoke(ctx, arg(name("a")), null).invoke(ctx, arg(op()), null).invoke(ctx, arg(name("b")), null);
		assertEquals("a + b", unparse((Node) plus));
	}

	@Test
	public void curry4PassesArgumentsInOrderAndNeverEvaluatesAnUnusedOne() {
		// Forces arguments 0, 1 and 3 but never 2, which lets the test tell order and laziness
		// apart.
		final NodeFactory<String> skipThird = new NodeFactory<String>() {
			@Override
			public String invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return "" + Util.demand(args[0]) + Util.demand(args[1]) + Util.demand(args[3]);
			}

			@Override
			public TypeRep getType() {
				return null;
			}
		};
		// Forcing this thunk fails the test, so the result "abd" shows the arguments arrive in
		// order and the third is passed through without being evaluated.
		final Thunk<Object> unused = new Thunk<>(() -> { throw new AssertionError("evaluated"); });
		assertEquals("abd", Pcurry4.invoke(ctx, skipThird).invoke(ctx, arg("a"), null).invoke(ctx, arg("b"), null).invoke(ctx, arg(unused), null).invoke(ctx, arg("d"), null));
	}

}
