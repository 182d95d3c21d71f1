package common;

public final class Util {

	/**
	 * Forces a thunk; any other value is returned as it is.
	 */
	public static Object demand(final Object value) {
		return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
	}

	public static Object demandIndex(final Object[] values, final int index) {
		// Forces the element without writing it back; the array keeps the thunk.
		return demand(values[index]);
	}

	/**
	 * Joins the names with commas, or gives none for an empty array.
	 */
	public static String namesToString(final String[] names, final String none) {
		return names.length == 0 ? none : String.join(", ", names);
	}

}
