package silver.core;

/**
 * The origin of a node built by a rewrite: the node it came from, the redex of the rewrite and
 * its notes, whether it is newly constructed, the origin's notes, and how the origin was set.
 */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
  private final Object child_origin;
  private final Object child_redex;
  private final Object child_redexNotes;
  private final Object child_newlyConstructed;
  private final Object child_originNotes;
  private final Object child_type;

  /**
   * Constructor order follows the getChild indexes 0 to 5. The tests read 0 as the duplicated node
   * and 1 as the redex.
   */
  public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object c_originNotes, final Object c_type) {
    this.child_origin = c_origin;
    this.child_redex = c_redex;
    this.child_redexNotes = c_redexNotes;
    this.child_newlyConstructed = c_newlyConstructed;
    this.child_originNotes = c_originNotes;
    this.child_type = c_type;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return child_origin;
    case 1: return child_redex;
    case 2: return child_redexNotes;
    case 3: return child_newlyConstructed;
    case 4: return child_originNotes;
    case 5: return child_type;
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Children are plain values here, so lazy access equals getChild.
    return getChild(index);
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public String getName() {
    return "silver:core:originAndRedexOriginInfo";
  }
}
