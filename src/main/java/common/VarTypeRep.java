package common;

/**
 * A type variable, bound by the first unification that meets it.
 */
public final class VarTypeRep extends TypeRep {

	private TypeRep substitution;

	@Override
	protected TypeRep resolve() {
		return substitution == null ? this : substitution.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		// Binds without condition and never unbinds. unify only calls this on a resolved, unbound
		// variable.
		substitution = other;
		return true;
	}

	@Override
	public String toString() {
		// An unbound variable prints as "a".
		return substitution == null ? "a" : substitution.toString();
	}

}
