package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

public abstract class NExpr extends Node {

	/**
	 * Sizes each Expr production's synthesized equation table; unparse takes index 0.
	 */
	public static final int num_syn_attrs = 1;
	public static final int num_inh_attrs = 0;
	/**
	 * Empty, as Expr has no inherited attributes.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final RTTIManager.Nonterminalton<NExpr> nonterminalton = new RTTIManager.Nonterminalton<NExpr>();

	protected NExpr(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	/**
	 * A copy whose origin records this node, and the redex when one is given.
	 */
	public abstract NExpr duplicate(Node redex, ConsCell notes);

	/**
	 * The same node with another origin.
	 */
	public abstract NExpr updateOriginInfo(NOriginInfo oi);

	/**
	 * This node as the forward of forwarder: its origin records forwarder, and location as a note.
	 */
	public NExpr duplicateForForwarding(final Node forwarder, final String location) {
		// The kind is SET_AT_FORWARDING_OIT, and location becomes the only note, replacing this
		// node's own notes.
		return updateOriginInfo(new PoriginOriginInfo(forwarder, Boolean.valueOf(true), new ConsCell(location, ConsCell.nil), OriginsUtil.SET_AT_FORWARDING_OIT));
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * An Expr already decorated at another site. Decorating it gives that decoration, so its
	 * attributes and undecorated form are those of the node it holds, and so are its copies.
	 */
	public static final class DecorationSiteWrapper extends NExpr {

		/**
		 * A decoration made elsewhere, shared with every user of this wrapper.
		 */
		private final DecoratedNode decorated;

		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
			super(origin, false);
			this.decorated = decorated;
		}

		@Override
		public DecoratedNode decorate(final OriginContext originCtx) {
			// Gives the held decoration rather than a new one, so originCtx is ignored and
			// attributes are shared with that site.
			return decorated;
		}

		@Override
		public NExpr duplicate(final Node redex, final ConsCell notes) {
			// Copies the held node, so the copy is an ordinary undecorated Expr.
			return ((NExpr) decorated.getNode()).duplicate(redex, notes);
		}

		@Override
		public NExpr updateOriginInfo(final NOriginInfo oi) {
			return ((NExpr) decorated.getNode()).updateOriginInfo(oi);
		}

		@Override
		public String getName() {
			return decorated.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			// No children of its own; its attributes come from the held decoration.
			return 0;
		}

		@Override
		public Object getChild(final int index) {
			return null;
		}

		@Override
		public Object getChildLazy(final int index) {
			return null;
		}

	}

}
