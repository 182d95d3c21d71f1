/*
 * A source location held as seven untyped parts, stored as given with no checks. The terminal
 * classes take one as their location, and the tests pass null instead.
 */
package silver.core;

/**
 * A source location: file, start and end line and column, and start and end offset.
 */
public final class Ploc {
  private final Object child_filename;
  private final Object child_line;
  private final Object child_column;
  private final Object child_endLine;
  private final Object child_endColumn;
  private final Object child_index;
  private final Object child_endIndex;

  /**
   * All parameters are positional and of type Object, so swapping two of them, such as line and
   * column, still compiles and is stored silently.
   */
  public Ploc(final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
    this.child_filename = c_filename;
    this.child_line = c_line;
    this.child_column = c_column;
    this.child_endLine = c_endLine;
    this.child_endColumn = c_endColumn;
    this.child_index = c_index;
    this.child_endIndex = c_endIndex;
  }
}
