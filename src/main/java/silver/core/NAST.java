package silver.core;

import common.Node;

/**
 * The abstract syntax tree of a value, from which reification builds the value.
 */
public abstract class NAST extends Node {
  protected NAST() {
    // ASTs carry no origin and are never unique invocations.
    super(null, false);
  }
}
