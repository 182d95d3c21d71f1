/*
 * A one-part qualified name with a single name child, the base case that ends a chain of
 * PqNameCons. Its unparse equation is set once in the shared static array and passes the name's
 * own unparse through unchanged.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

public final class PqNameId extends NQName {

	// Node Children
	private Object child_id;
	public static final int i_id = 0;

	// Attribute Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];

	// Constructor
	public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
	}

	// Child access methods
	public final NName getChild_id() { NName result = (NName) Util.demand(child_id); child_id = result; return result; }

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child, and every other index gives null.
		switch (index) {
		case 0:
			return this.getChild_id();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Gives the raw field, which may still be deferred, without forcing it.
		switch (index) {
		case 0:
			return this.child_id;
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
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameId";
	}

	static void initProductionAttributeDefinitions() {
		// Unparse is the name's unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Returns the child's value as is, with no wrapping, so a name "add" unparses to
				// "add" and any PqNameCons above it adds the colons.
				return context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
			}
		};
	}

}
