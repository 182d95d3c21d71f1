package common;

/**
 * A function value: a production's constructor or a function, applied to its arguments.
 */
public abstract class NodeFactory<T> {

	/**
	 * namedArgs may be null where there are none, as the curried calls pass.
	 */
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();

}
