package common;

/**
 * An immutable list, such as the notes and rules carried by origins.
 */
public final class ConsCell {

	/**
	 * The empty list: one shared cell whose head and tail are both null.
	 */
	public static final ConsCell nil = new ConsCell(null, null);

	public final Object head;
	public final ConsCell tail;

	public ConsCell(final Object head, final ConsCell tail) {
		this.head = head;
		this.tail = tail;
	}

}
