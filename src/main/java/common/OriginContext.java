package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The node whose equations are running, and the notes for the nodes that they build.
 */
public final class OriginContext {

	private final Node lhs;
	private final ConsCell notes;

	public OriginContext(final Node lhs, final ConsCell notes) {
		this.lhs = lhs;
		this.notes = notes;
	}

	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		// Every node built in this context records lhs and the notes, with kind
		// SET_AT_CONSTRUCTION_OIT.
		return new PoriginOriginInfo(lhs, Boolean.valueOf(newlyConstructed), notes, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}

}
