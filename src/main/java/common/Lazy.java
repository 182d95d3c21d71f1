package common;

/**
 * An equation: a value computed in the context of a decorated node.
 */
public interface Lazy {

	/**
	 * The result may be a Thunk, which synthesized forces.
	 */
	Object eval(DecoratedNode context);

}
