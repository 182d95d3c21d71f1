/*
 * Checks that reflection turns an AST into a Pplus, and that each way an AST can fail to match
 * gives its own message. It also checks that Pplus can be built through its factory and its
 * prodleton, and that the factory's type unifies with a plus-shaped function type.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static silver.compiler.definition.core.PlusTest.ctx;
import static silver.compiler.definition.core.PlusTest.name;
import static silver.compiler.definition.core.PlusTest.op;
import static silver.compiler.definition.core.PlusTest.unparse;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Reflection;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.PnonterminalAST;

public class ReifyTest {

	/**
	 * These full names are the ones the reify error messages quote.
	 */
	private static final String PLUS = "silver:compiler:definition:core:plus";
	private static final String EXPR = "silver:compiler:definition:core:Expr";

	@BeforeClass
	public static void init() {
		Init.init();
	}

	/**
	 * Builds a plus AST with the given children and no annotations.
	 */
	private static NAST plusAST(final NAST... children) {
		return new PnonterminalAST(PLUS, children, new String[0], new NAST[0]);
	}

	/**
	 * Asserts that reify throws a SilverException with exactly this message, and returns the
	 * exception so its cause can be checked.
	 */
	private static SilverException reifyError(final String message, final TypeRep type, final NAST ast) {
		final SilverException error = assertThrows(SilverException.class, () -> Reflection.reify(ConsCell.nil, type, ast));
		assertEquals(message, error.getMessage());
		return error;
	}

	@Test
	public void reifiesPlusAsExprAndAsTypeVariable() {
		// Each leaf wraps a ready value in PanyAST; reifying with either the concrete Expr type or
		// a fresh type variable gives the same Pplus.
		final NAST ast = plusAST(new PanyAST(name("m")), new PanyAST(op()), new PanyAST(name("n")));
		for (final TypeRep type : new TypeRep[] {new BaseTypeRep(EXPR), new VarTypeRep()}) {
			final Pplus plus = (Pplus) Reflection.reify(ConsCell.nil, type, ast);
			assertEquals("m + n", unparse(plus));
			// The reified node's origin child 0 is the AST it was built from.
			assertSame(ast, plus.origin.getChild(0));
		}
	}

	@Test
	public void reifyAnswersEachErrorWithItsMessage() {
		final NAST m = new PanyAST(name("m"));
		final NAST op = new PanyAST(op());
		final TypeRep expr = new BaseTypeRep(EXPR);
		// The target type is String, but the AST is an Expr production.
		reifyError("reify is constructing String, but found " + EXPR + " production " + PLUS + " AST.", new BaseTypeRep("String"), plusAST(m, op, m));
		// Two children are given where plus takes three.
		reifyError("Production " + PLUS + " expected 3 child(ren), but got 2.", expr, plusAST(m, op));
		// A location annotation is given where plus takes none.
		reifyError("Production " + PLUS + " expected no annotation(s), but got location.", expr, new PnonterminalAST(PLUS, new NAST[] {m, op, m}, new String[] {"location"}, new NAST[] {m}));
		// Child 1 is an Expr where a Plus_t token is expected; the message counts from 1, so it
		// reports 2 of 3, and the detail sits in the wrapped cause.
		final SilverException child = reifyError("While reifying child _G_1 (2 of 3) of production " + PLUS + ".", expr, plusAST(m, m, m));
		assertTrue(child instanceof ChildReifyTraceException);
		assertEquals("reify is constructing silver:compiler:definition:core:Plus_t, but found " + EXPR + " AST.", child.getCause().getMessage());
		// An AST naming a production the reflection does not know is rejected by name.
		reifyError("reify found an AST of unknown production silver:compiler:definition:core:minus.", expr, new PnonterminalAST("silver:compiler:definition:core:minus", new NAST[0], new String[0], new NAST[0]));
	}

	/**
	 * Nests the applications leftward: an arity-3 function type is applied to the three argument
	 * types in turn and then to the result type.
	 */
	private static TypeRep plusType(final TypeRep e1, final TypeRep op, final TypeRep e2, final TypeRep result) {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), e1), op), e2), result);
	}

	@Test
	public void buildsThroughFactoryAndDirectlyWithItsType() {
		final NExpr left = name("a");
		// factory.invoke takes the context and positional arguments, while
		// prodleton.constructDirect takes positional arguments and an empty annotation array.
		final Pplus built = (Pplus) Pplus.factory.invoke(ctx, new Object[] {left, op(), name("b")}, null);
		final Pplus direct = Pplus.prodleton.constructDirect(new Object[] {left, op(), name("b")}, new Object[0]);
		assertSame(left, built.getChild_e1());
		assertEquals("a + b", unparse(built));
		assertSame(left, direct.getChild_e1());
		assertEquals("a + b", unparse(direct));

		final VarTypeRep expr = new VarTypeRep();
		final VarTypeRep terminal = new VarTypeRep();
		// Unifying with fresh variables binds the token variable to Plus_t, and it binds the one
		// expr variable shared by e1, e2 and the result.
		assertTrue(TypeRep.unify(Pplus.factory.getType(), plusType(expr, terminal, expr, expr)));
		assertEquals("silver:compiler:definition:core:Plus_t", terminal.toString());
		// expr is now bound, so it no longer unifies with String.
		assertFalse(TypeRep.unify(expr, new BaseTypeRep("String")));
		// A String first argument cannot match Pplus's operand type.
		assertFalse(TypeRep.unify(Pplus.factory.getType(), plusType(new BaseTypeRep("String"), new VarTypeRep(), new VarTypeRep(), new VarTypeRep())));
	}

}
