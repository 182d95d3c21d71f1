package common;

import silver.core.NOriginInfo;

/**
 * An undecorated tree node: a production applied to its children. The defaults are those of a
 * production with no equations, locals or forward.
 */
public abstract class Node {

	public final NOriginInfo origin;
	protected final boolean isUniqueInvocation;

	protected Node(final NOriginInfo origin, final boolean isUniqueInvocation) {
		this.origin = origin;
		this.isUniqueInvocation = isUniqueInvocation;
	}

	/**
	 * Each call makes a new decoration, so attributes are computed again. DecorationSiteWrapper
	 * overrides this.
	 */
	public DecoratedNode decorate(final OriginContext originCtx) {
		return new DecoratedNode(this, originCtx);
	}

	public abstract String getName();

	public abstract int getNumberOfChildren();

	public abstract Object getChild(int index);

	public abstract Object getChildLazy(int index);

	/**
	 * Where child index is decorated, when that is not by this node itself.
	 */
	public Lazy getChildDecSite(final int index) {
		// Null means the node decorates the child itself.
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return null;
	}

	/**
	 * Null means no equation here, so DecoratedNode goes to the forward or fails.
	 */
	public Lazy getSynthesized(final int index) {
		return null;
	}

	/**
	 * Must be true wherever evalForward gives a node, or synthesized never consults the forward.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		return null;
	}

	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	/**
	 * By default the undecorated form is this node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		return null;
	}

	public Lazy getLocal(final int key) {
		return null;
	}

	public Lazy getLocalDecSite(final int key) {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return null;
	}

	public boolean getLocalIsForward(final int key) {
		return false;
	}

	public RTTIManager.Prodleton<?> getProdleton() {
		return null;
	}

	public TypeRep getType() {
		return null;
	}

}
