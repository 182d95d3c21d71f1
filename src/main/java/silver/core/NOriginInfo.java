package silver.core;

import common.Node;

/**
 * Where a node came from. Origin records have no origin of their own.
 */
public abstract class NOriginInfo extends Node {
  /**
   * Origin records pass a false unique flag. No caller supplies one.
   */
  protected NOriginInfo() {
    super(null, false);
  }
}
