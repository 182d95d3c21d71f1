/*
 * A named type, such as a nonterminal or terminal name, that unifies only with a BaseTypeRep of
 * equal name.
 */
package common;

public final class BaseTypeRep extends TypeRep {

	private final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
	}

	@Override
	public String toString() {
		return name;
	}

}
