/*
 * Exercises Pplus end to end: unparsing, forwarding to a call, undecorating, duplicating with
 * origins, and the error for a missing equation. Expressions are built the way the grammar would
 * build them, with null origins and locations. The shared context and helpers here are also
 * imported by ReifyTest and CurryTest.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.exceptions.SilverError;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.core.NOriginInfo;
import silver.core.Pcurry;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public class PlusTest {

	/**
	 * A single context shared by every test here and by the other test classes through static
	 * import.
	 */
	public static final OriginContext ctx = new OriginContext(null, null);

	/**
	 * Runs the grammar's initialisation once, before any test decorates a node.
	 */
	@BeforeClass
	public static void init() {
		Init.init();
	}

	/** The Expr of a plain identifier, as the grammar builds it. */
	public static NExpr name(final String id) {
		// Chains baseExpr, qNameId, nameIdLower and an identifier token, so unparsing the result
		// gives back the identifier text.
		return new PbaseExpr(null, false, new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(id), null))));
	}

	public static TPlus_t op() {
		return new TPlus_t(new StringCatter("+"), null);
	}

	public static String unparse(final Node expr) {
		// Decorates with the shared context and turns the StringCatter unparse into a String.
		return expr.decorate(ctx).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	public void unparsesPlusInsidePlus() {
		// A plus nested on the left unparses flat, with no parentheses added.
		assertEquals("a + b + c", unparse(new Pplus(new Pplus(name("a"), op(), name("b")), op(), name("c"))));
	}

	@Test
	public void forwardsToAddCallAndDecoratesOperandsThere() {
		final Pplus plus = new Pplus(name("left"), op(), name("right"));
		final DecoratedNode decorated = plus.decorate(ctx);
		final DecoratedNode forward = decorated.forward();
		// Asking for the forward twice gives the same object, so the forward is built once and
		// then cached.
		assertSame(forward, decorated.forward());
		assertEquals("silver:core:add(left, right)", forward.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// The origin's child 0 is the plus that forwarded, and child 2 is a notes list whose head
		// is a source-position string.
		final NOriginInfo origin = forward.getNode().origin;
		assertSame(plus, origin.getChild(0));
		assertEquals("Expr.sv:818:14", ((ConsCell) origin.getChild(2)).head);
		final DecoratedNode args = forward.childDecorated(2);
		// The forward's argument list reaches e1 three levels down and e2 two levels down, and
		// both are the very same decorated nodes the plus holds, so each operand is decorated once
		// and shared.
		assertSame(args.childDecorated(0).childDecorated(0).childDecorated(0), decorated.childDecorated(Pplus.i_e1));
		assertSame(args.childDecorated(2).childDecorated(0), decorated.childDecorated(Pplus.i_e2));
		assertSame(plus.getChild_e1(), decorated.childDecorated(Pplus.i_e1).getNode());
	}

	@Test
	public void undecorateGivesNewPlusOfOriginalOperands() {
		final NExpr left = name("a");
		final boolean[] demanded = {false};
		final TPlus_t op = op();
		// e1 is a thunk that records whether it was forced, which lets the test check that
		// undecorate leaves it untouched.
		final Pplus plus = new Pplus(ctx.makeNewConstructionOrigin(true), new Thunk<>(() -> { demanded[0] = true; return left; }), op, name("b"));
		final Pplus undecorated = (Pplus) plus.decorate(ctx).undecorate();
		// Undecorate did not force e1, yet e1 still comes back as the original operand when it is
		// read later.
		assertFalse(demanded[0]);
		assertNotSame(plus, undecorated);
		assertSame(plus.origin, undecorated.origin);
		assertSame(op, undecorated.getChild__G_1());
		assertSame(left, undecorated.getChild_e1());
		assertSame(plus.getChild_e2(), undecorated.getChild_e2());
	}

	@Test
	public void duplicateAndUpdateOriginInfoRecordOrigins() {
		final NExpr left = name("a");
		final TPlus_t op = op();
		final Pplus plus = new Pplus(left, op, name("b"));
		final Node redex = name("r");
		final ConsCell notes = new ConsCell("note", ConsCell.nil);
		// Duplicating with a redex records both the source node and the redex in the new origin.
		final Pplus copy = (Pplus) plus.duplicate(redex, notes);
		final PoriginAndRedexOriginInfo redexOrigin = (PoriginAndRedexOriginInfo) copy.origin;
		assertSame(plus, redexOrigin.getChild(0));
		assertSame(redex, redexOrigin.getChild(1));
		// e1 is copied as well, and its own origin points back to the original operand, while the
		// operator token is shared rather than copied.
		assertNotSame(left, copy.getChild_e1());
		assertSame(left, ((PoriginOriginInfo) copy.getChild_e1().origin).getChild(0));
		assertSame(op, copy.getChild__G_1());
		assertEquals("a + b", unparse(copy));
		// With a null redex, duplicate records a plain origin instead of the redex form.
		assertSame(plus, ((PoriginOriginInfo) plus.duplicate(null, notes).origin).getChild(0));

		final NOriginInfo other = ctx.makeNewConstructionOrigin(false);
		// updateOriginInfo swaps only the origin and keeps the very same child objects.
		final Pplus moved = (Pplus) plus.updateOriginInfo(other);
		assertSame(other, moved.origin);
		assertSame(left, moved.getChild_e1());
		assertSame(op, moved.getChild__G_1());
	}

	@Test
	public void attributeWithNoEquationAndNoForwardIsAnError() {
		// Decorating Pcurry and asking for attribute 0, which has neither an equation nor a
		// forward, throws SilverError with this exact message.
		final SilverError error = assertThrows(SilverError.class, () -> new Pcurry(null).decorate(ctx).synthesized(0));
		assertEquals("Production silver:core:curry has no equation for synthesized attribute 0.", error.getMessage());
	}

}
