package common;

/**
 * A runtime type, as reification checks it.
 */
public abstract class TypeRep {

	/**
	 * Unifies the two types, binding their unbound type variables; false where they differ.
	 */
	public static boolean unify(final TypeRep first, final TypeRep second) {
		final TypeRep a = first.resolve();
		final TypeRep b = second.resolve();
		// The same object after resolving, including one unbound variable, which must not bind to
		// itself.
		if (a == b)
			return true;
		// A variable on the right is bound here, since only VarTypeRep.unifyWith binds.
		if (b instanceof VarTypeRep)
			return b.unifyWith(a);
		return a.unifyWith(b);
	}

	/**
	 * The type with its bound variables followed.
	 */
	protected TypeRep resolve() {
		return this;
	}

	/**
	 * Unifies this resolved type with another resolved one.
	 */
	protected abstract boolean unifyWith(TypeRep other);

}
