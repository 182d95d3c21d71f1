package silver.core;

/**
 * The AST of a value that is given as it is.
 */
public final class PanyAST extends NAST {
  /**
   * The value is held as given, not demanded.
   */
  private final Object child_x;

  public PanyAST(final Object c_x) {
    this.child_x = c_x;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return child_x;
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Nothing here is lazy, so lazy and strict access return the same object.
    return getChild(index);
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public String getName() {
    return "silver:core:anyAST";
  }
}
