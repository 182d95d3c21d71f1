/*
 * The AST of one production: its name, the child ASTs in order, and annotation names with their
 * ASTs, exposed through four fixed child positions. ReifyTest builds these to feed reification.
 */
package silver.core;

/**
 * The AST of a production applied to the ASTs of its children and annotations.
 */
public final class PnonterminalAST extends NAST {
  private final Object child_prodName;
  /**
   * The arrays are kept by reference, not copied, so later changes to them show through this node.
   */
  private final NAST[] child_childASTs;
  private final String[] child_annotationNames;
  private final NAST[] child_annotationASTs;

  public PnonterminalAST(final Object c_prodName, final NAST[] c_childASTs, final String[] c_annotationNames, final NAST[] c_annotationASTs) {
    this.child_prodName = c_prodName;
    this.child_childASTs = c_childASTs;
    this.child_annotationNames = c_annotationNames;
    this.child_annotationASTs = c_annotationASTs;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return child_prodName;
    case 1: return child_childASTs;
    case 2: return child_annotationNames;
    case 3: return child_annotationASTs;
    default: return null;
    }
  }

  /**
   * Nothing here is deferred, so the lazy view is the same as the forced one.
   */
  @Override
  public Object getChildLazy(final int index) {
    return getChild(index);
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public String getName() {
    return "silver:core:nonterminalAST";
  }
}
