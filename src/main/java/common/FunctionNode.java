package common;

/**
 * The node of a function call: no origin, and decorated only to hold its arguments.
 */
public abstract class FunctionNode extends Node {

	protected FunctionNode() {
		// Null origin, and never a unique invocation.
		super(null, false);
	}

}
