/*
 * Names the failing child and its 1-based position: index 1 of 4 children reads "(2 of 4)".
 */
package common.exceptions;

public class ChildReifyTraceException extends TraceException {

	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int index, final Throwable cause) {
		super("While reifying child " + childName + " (" + (index + 1) + " of " + childCount + ") of production " + prodName + ".", cause);
	}

}
