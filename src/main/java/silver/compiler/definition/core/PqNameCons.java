/*
 * A qualified name made of a first name, a separator token and the rest of the name, held as a
 * tree node with three children. The rest is itself a qualified name, so nesting these with a
 * PqNameId last spells out a name of any length. Children may arrive deferred, and the typed
 * getters resolve them. The single attribute equation, unparse, lives in a static array shared by
 * every instance and is filled in by initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

public final class PqNameCons extends NQName {

	// Node Children
	private Object child_id;
	/**
	 * These child positions are the ones the unparse equation reads; the colon at position 1 has
	 * no constant because no equation uses it.
	 */
	public static final int i_id = 0;
	private Object child__G_1;
	private Object child_q;
	public static final int i_q = 2;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];

	// Constructor
	public PqNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_q) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
		child__G_1 = c__G_1;
		child_q = c_q;
	}

	// Child access methods
	public final NName getChild_id() { NName result = (NName) Util.demand(child_id); child_id = result; return result; }
	/**
	 * Each getter forces the stored child, casts it to the expected type and writes it back. A
	 * deferred value is therefore resolved once, and a child of the wrong type fails here with a
	 * ClassCastException.
	 */
	public final TColon_t getChild__G_1() { TColon_t result = (TColon_t) Util.demand(child__G_1); child__G_1 = result; return result; }
	public final NQName getChild_q() { NQName result = (NQName) Util.demand(child_q); child_q = result; return result; }

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 to 2, including a negative one, gives null rather than throwing.
		switch (index) {
		case 0:
			return this.getChild_id();
		case 1:
			return this.getChild__G_1();
		case 2:
			return this.getChild_q();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields as stored, without forcing them, so a child that is still deferred
		// stays deferred.
		switch (index) {
		case 0:
			return this.child_id;
		case 1:
			return this.child__G_1;
		case 2:
			return this.child_q;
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
		// A slot that was never set gives null, and an index at or beyond NQName.num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameCons";
	}

	/**
	 * Must run before any node of this production is unparsed, since the unparse slot stays null
	 * until then.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is the first name, a colon, then the rest, e.g. "silver:core:add".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Because the rest is a QName, this recurses: id "silver" with a rest that
				// unparses to "core:add" gives "silver" + ":" + "core:add".
				return new StringCatter(context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + ":" + context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
			}
		};
	}

}
