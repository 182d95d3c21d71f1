/*
 * Base of QName productions, with one synthesized attribute slot in their equation tables and the
 * QName nonterminal as runtime type.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

import silver.core.NOriginInfo;

public abstract class NQName extends Node {

	public static final int num_syn_attrs = 1;

	protected NQName(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:QName");
	}

}
