package common;

import java.util.Arrays;

/**
 * The constructor of a function type, with its number of parameters and its named parameters.
 */
public final class FunctionTypeRep extends TypeRep {

	private final int params;
	private final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		// Equal parameter counts still differ if named parameters differ in name or order. Two
		// null arrays count as equal.
		return other instanceof FunctionTypeRep
			&& params == ((FunctionTypeRep) other).params
			&& Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
	}

	@Override
	public String toString() {
		return "Function" + params + Arrays.toString(namedParams);
	}

}
