/*
 * String's semigroup append as a callable factory. A single static instance joins two strings and
 * describes its own type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

/**
 * The Semigroup instance of String: append concatenates.
 */
public final class Isilver_core_Semigroup_String {

  private static final NodeFactory<StringCatter> append = new NodeFactory<StringCatter>() {
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      // Both arguments are forced, and the first one's toString is concatenated with the second,
      // so "ab" and "cd" give "abcd". Named arguments are never read.
      return new StringCatter(common.Util.demand(args[0]).toString() + common.Util.demand(args[1]));
    }

    @Override
    public final TypeRep getType() {
      // Builds String -> String -> String by applying an arity-2 function type with no named
      // parameters to the two argument types and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }
  };

  /**
   * Every call returns the same shared instance.
   */
  public NodeFactory<StringCatter> getMember_append() {
    return append;
  }
}
