package common;

import common.exceptions.SilverError;

import java.util.HashMap;
import java.util.Map;

/**
 * A node in a decoration: its children decorated once each, its forward decorated once, and each
 * synthesized attribute computed once.
 */
public final class DecoratedNode {

	private final Node self;
	public final OriginContext originCtx;
	private final DecoratedNode[] children;
	private DecoratedNode forward;
	/**
	 * Keyed by attribute index. A null value is cached too, which is why synthesized tests
	 * containsKey.
	 */
	private final Map<Integer, Object> synthesized = new HashMap<>();

	public DecoratedNode(final Node self, final OriginContext originCtx) {
		this.self = self;
		this.originCtx = originCtx;
		// One slot per child, filled on first request.
		this.children = new DecoratedNode[self.getNumberOfChildren()];
	}

	public Node getNode() {
		return self;
	}

	public DecoratedNode forward() {
		// Only reached where hasForward is true; the default evalForward gives null.
		if (forward == null)
			forward = self.evalForward(this).decorate(originCtx);
		return forward;
	}

	/**
	 * The child decorated at its decoration site where the node names one, else here.
	 */
	public DecoratedNode childDecorated(final int child) {
		if (children[child] == null) {
			final Lazy site = self.getChildDecSite(child);
			// A decoration site supplies a decoration made elsewhere, so the child is shared
			// rather than decorated again.
			children[child] = site == null ? createDecoratedChild(child) : (DecoratedNode) site.eval(this);
		}
		return children[child];
	}

	public DecoratedNode createDecoratedChild(final int child) {
		return ((Node) self.getChild(child)).decorate(originCtx);
	}

	public Object childAsIs(final int child) {
		return self.getChild(child);
	}

	public Object childUndecoratedLazy(final int child) {
		return self.getChildLazy(child);
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<>(() -> childDecorated(child).synthesized(attribute));
	}

	/**
	 * The attribute from the production's equation, else from the forward.
	 */
	public Object synthesized(final int attribute) {
		if (!synthesized.containsKey(attribute)) {
			final Lazy equation = self.getSynthesized(attribute);
			final Object value;
			// Thunks from an equation are forced before caching.
			if (equation != null)
				value = Util.demand(equation.eval(this));
			else if (self.hasForward())
				value = forward().synthesized(attribute);
			else
				throw new SilverError("Production " + self.getName() + " has no equation for synthesized attribute " + attribute + ".");
			// A value taken from the forward is cached here too, so the forward is asked once per
			// attribute.
			synthesized.put(attribute, value);
		}
		return synthesized.get(attribute);
	}

	public Node undecorate() {
		return self.evalUndecorate(this);
	}

}
