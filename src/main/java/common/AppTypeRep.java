/*
 * A type application that unifies only with another application whose constructor and argument
 * both unify, checked in that order.
 */
package common;

/**
 * A type constructor applied to an argument.
 */
public final class AppTypeRep extends TypeRep {

	private final TypeRep constructor;
	private final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return other instanceof AppTypeRep
			&& unify(constructor, ((AppTypeRep) other).constructor)
			&& unify(argument, ((AppTypeRep) other).argument);
	}

	@Override
	public String toString() {
		// An unbound variable argument prints as a, so List applied to one gives "(List a)".
		return "(" + constructor + " " + argument + ")";
	}

}
