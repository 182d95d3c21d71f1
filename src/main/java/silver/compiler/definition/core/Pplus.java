/*
 * Represents the Silver expression `e1 + e2` as a node in the compiler's Expr tree. It holds the
 * two operand expressions and the '+' terminal as lazy children, which are forced on first access
 * and then cached. Most of its meaning comes from forwarding: evalForward rewrites the node into a
 * call `silver:core:add(e1, e2)`, and getChildDecSite tells the runtime where the operands are
 * decorated inside that call. Attribute definitions live in static Lazy tables shared by every
 * instance, and initProductionAttributeDefinitions fills in the unparse entry. The nested
 * Prodleton and Factory classes build instances from reified ASTs or from positional child arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Each instance carries only its three child slots and its origin; all attribute behaviour is
 * looked up in the static tables below by index.
 */
public final class Pplus extends NExpr {

	// Node Children
	private Object child_e1;
	/**
	 * The child indices 0, 1 and 2 select the child slots in getChild, getChildLazy,
	 * getChildDecSite and every children array used by Prodleton and Factory.
	 */
	public static final int i_e1 = 0;
	private Object child_op;
	/**
	 * The '+' terminal is stored in child_op but indexed by this generated name, so reification
	 * errors report it as "_G_1".
	 */
	public static final int i__G_1 = 1;
	private Object child_e2;
	public static final int i_e2 = 2;

	// Child Types
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};

	// Local Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
	/**
	 * Names of local attributes, indexed the same way as localAttributes; getNameOfLocalAttr reads
	 * from this array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Only the two Expr operands get an inherited-attribute row, so the entry at index i__G_1 (the
	 * terminal) stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Local attribute slots are sized from the production's count in Init, and getLocal and
	 * getLocalDecSite return their entries unchanged.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Every entry defaults to false unless some initialiser sets it.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	// Default Inherited Context Type Variables
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	/**
	 * Unlike childInhContextTypeVars, these entries default to 0 rather than -1, because the array
	 * is allocated without an initialiser.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * A single shared Prodleton and Factory serve every Pplus, since neither holds per-instance
	 * state.
	 */
	public static final RTTIManager.Prodleton<Pplus> prodleton = new Pplus.Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	// Constructor
	public Pplus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		// The children are stored as given, possibly as unevaluated thunks; nothing is forced
		// during construction.
		super(origin, isUniqueInvocation);
		child_e1 = c_e1;
		child_op = c_op;
		child_e2 = c_e2;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pplus(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
		this(
			origin,
			false,
			c_e1,
			c_op,
			c_e2
		);
	}
	/**
	 * Uses a null origin, for callers that have no origin information.
	 */
	public Pplus(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		this(
			null,
			isUniqueInvocation,
			c_e1,
			c_op,
			c_e2
		);
	}
	/**
	 * Null origin and a false uniqueness flag, because this delegates through the origin-taking
	 * constructor.
	 */
	public Pplus(final Object c_e1, final Object c_op, final Object c_e2) {
		this(
			null,
			c_e1,
			c_op,
			c_e2
		);
	}

	// Child access methods and Decoration Site Lazy classes
	public final NExpr getChild_e1() { NExpr result = (NExpr) Util.demand(child_e1); child_e1 = result; return result; }
	/**
	 * Util.demand forces a thunk if needed, and the field is overwritten with the result, so later
	 * calls skip evaluation; the cast fails if the child is not a Plus_t terminal.
	 */
	public final TPlus_t getChild__G_1() { TPlus_t result = (TPlus_t) Util.demand(child_op); child_op = result; return result; }
	public final NExpr getChild_e2() { NExpr result = (NExpr) Util.demand(child_e2); child_e2 = result; return result; }

	/**
	 * Forces the requested child; any index outside 0 to 2 gives null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e1:
			return this.getChild_e1();
		case i__G_1:
			return this.getChild__G_1();
		case i_e2:
			return this.getChild_e2();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw slot without forcing it, so the caller may receive either a thunk or an
	 * already cached value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_e1:
			return this.child_e1;
		case i__G_1:
			return this.child_op;
		case i_e2:
			return this.child_e2;
		default:
			return null;
		}
	}

	// The operands are decorated where they appear in the forwarded application's argument list
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// The forward is `add(e1, e2)`, whose argument list is
		// snocAppExprs(oneAppExprs(present(e1)), ',', present(e2)); e1 is therefore reached
		// through the snoc's leading list and then the oneAppExprs element.
		case i_e1:
			return new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context
						.forward()
						.childDecorated(PapplicationExpr.i_es)
						.childDecorated(PsnocAppExprs.i_es)
						.childDecorated(PoneAppExprs.i_e)
						.childDecorated(PpresentAppExpr.i_e);
				}
			};
		// e2 is the last element appended by the snoc, so its path is one step shorter than e1's.
		case i_e2:
			return new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context
						.forward()
						.childDecorated(PapplicationExpr.i_es)
						.childDecorated(PsnocAppExprs.i_e)
						.childDecorated(PpresentAppExpr.i_e);
				}
			};
		// The '+' terminal is never decorated, so it has no decoration site.
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Counts the terminal as a child, matching the three slots and childTypes.
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pplus(this.origin,
			context.childUndecoratedLazy(i_e1),
			this.child_op,
			context.childUndecoratedLazy(i_e2));
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),true,new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TIdLower_t(new StringCatter("silver"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(28),Integer.valueOf(818),Integer.valueOf(34),Integer.valueOf(25440),Integer.valueOf(25446)));
			}
		})),new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(34),Integer.valueOf(818),Integer.valueOf(35),Integer.valueOf(25446),Integer.valueOf(25447)));
			}
		}),new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TIdLower_t(new StringCatter("core"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(35),Integer.valueOf(818),Integer.valueOf(39),Integer.valueOf(25447),Integer.valueOf(25451)));
			}
		})),new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(39),Integer.valueOf(818),Integer.valueOf(40),Integer.valueOf(25451),Integer.valueOf(25452)));
			}
		}),new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TIdLower_t(new StringCatter("add"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(40),Integer.valueOf(818),Integer.valueOf(43),Integer.valueOf(25452),Integer.valueOf(25455)));
			}
		})))))),new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TLParen_t(new StringCatter("("),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(43),Integer.valueOf(818),Integer.valueOf(44),Integer.valueOf(25455),Integer.valueOf(25456)));
			}
		}),new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),true,new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),true,new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),true,new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),context.createDecoratedChild(i_e1));
			}
		}))),new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TComma_t(new StringCatter(","),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(54),Integer.valueOf(818),Integer.valueOf(55),Integer.valueOf(25466),Integer.valueOf(25467)));
			}
		}),new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),true,new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),context.createDecoratedChild(i_e2));
			}
		}))),new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object /* Terminal */ eval() {
				return new TRParen_t(new StringCatter(")"),new Ploc(false,new StringCatter("Expr.sv"),Integer.valueOf(818),Integer.valueOf(66),Integer.valueOf(818),Integer.valueOf(67),Integer.valueOf(25478),Integer.valueOf(25479)));
			}
		})).duplicateForForwarding(context.getNode(), "Expr.sv:818:14");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) { 
		return localIsForward[key]; 
	} 

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) { 
		return occurs_local[index]; 
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:plus";
	}

	/**
	 * A non-null redex produces an origin that records both this node and the redex; otherwise the
	 * origin records only this node. The operands are duplicated recursively with a null redex,
	 * while the terminal object is reused.
	 */
	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new Pplus(
			oi,
			this.getChild_e1().duplicate(null, notes),
			this.child_op,
			this.getChild_e2().duplicate(null, notes)
		);
	}

	/**
	 * Copies the raw child slots without forcing them, so only the origin differs from this node.
	 */
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new Pplus(
			oi,
			this.child_e1,
			this.child_op,
			this.child_e2
		);
	}

	@Override
	public final TypeRep getType() {
		// Every plus node has the plain nonterminal type Expr, with no type parameters.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Populates the shared synthesized table, so the unparse entry is null until this runs.
	 * Unparse is computed as e1.unparse appended to (" + " appended to e2.unparse) using the
	 * String semigroup. For example, operands that unparse to "a" and "b" produce "a + b"; the
	 * right-hand part is wrapped in a Thunk and built only when it is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(
				new OriginContext(context.getNode(), null),new Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object /* String */ eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(
							new OriginContext(context.getNode(), null),
							new Object[] { new StringCatter(" + "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) },null);
					}
				})},null);
			}
		};
	}

	/**
	 * Gives runtime type information and reflective reification for this production.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {

		@Override
		public Pplus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// With assertions disabled, a length mismatch is not checked here; the annotation-name
			// comparison below still rejects any names.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification checks that the requested result type can be Expr; for example, reifying
			// into a String fails at this point.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
			// The AST must supply exactly one entry per child, the terminal included.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:plus expected 3 child(ren), but got " + childASTs.length + ".");
			// The production declares no annotations, so any supplied annotation name causes an
			// error.
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:plus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_e1;
			// Children are reified in index order against their declared types. A failure is
			// rethrown with the production name, child name, arity and index, so the error trace
			// locates the bad child.
			try {
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, i_e1, e);
			}
			final Object c_op;
			try {
				c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[i__G_1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, i__G_1, e);
			}
			final Object c_e2;
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, i_e2, e);
			}
			// The origin records the source AST and the rules, marked as coming from reification.
			return new Pplus(
				new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT),
				c_e1,
				c_op,
				c_e2
			);
		}

		@Override
		public Pplus constructDirect(final Object[] children, final Object[] annos) {
			// Annotations are ignored and the node is built with no origin information.
			final Object c_e1 = children[i_e1];
			final Object c_op = children[i__G_1];
			final Object c_e2 = children[i_e2];
			return new Pplus(
				c_e1,
				c_op,
				c_e2
			);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:plus";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// A readable signature of the production, with the terminal shown as its literal '+'.
			return "top::Expr ::= e1::Expr '+' e2::Expr ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * Returns the occurs_inh table that Pplus inherits, since this class does not declare one.
		 */
		public String[] getOccursInh() {
			return Pplus.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<Pplus> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds Pplus nodes when the production is called like a function, for example from another
	 * generated forward.
	 */
	public static final class Factory extends NodeFactory<NExpr> {

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position, annotations are ignored, and the origin comes from
			// the caller's OriginContext.
			return new Pplus(originCtx.makeNewConstructionOrigin(true), children[i_e1], children[i__G_1], children[i_e2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a curried function type: a three-argument function with no named
			// parameters, applied to Expr, Plus_t and Expr, with Expr as the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Plus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:plus";
		}

	}

}
