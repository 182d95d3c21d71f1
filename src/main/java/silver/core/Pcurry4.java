/*
 * Turns a four-argument function into four nested one-argument functions. invoke decorates a
 * Pcurry4 node that holds f as its only child. It returns a NodeFactory that captures the first
 * argument array and returns the next layer, and so on for four layers. The fourth call passes all
 * four values to f as lazy thunks. Factory lets callers reach invoke through a positional children
 * array. The static tables size and hold the per-local attribute data that the accessors index
 * directly.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry4 extends FunctionNode {
  public static final int i_f = 0;
  /**
   * Every per-local table here has this length. Passing an equal or larger key to the local
   * accessors throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry4;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * This has exactly one row, for child f at index 0, so any other key makes
   * getChildInheritedAttributes throw.
   */
  public static final common.Lazy[][] childInheritedAttributes = 
    new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = 
    new common.Lazy[num_local_attrs][];
  /**
   * This has one entry per child, matching the single child f.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * This field holds the raw argument until the first getChild_f call, then holds the demanded
   * factory.
   */
  private Object child_f;

  public Pcurry4(final Object c_f) {

    this.child_f = c_f;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    // Writing the demanded value back means later getChildLazy calls return the evaluated factory
    // instead of the original lazy wrapper.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) common.Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 is a child. Other indexes return null rather than throwing, and getChildLazy
    // below behaves the same way.
    switch (index) {
    case i_f: return this.getChild_f();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_f: return child_f;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(int index) {
      // This switch has no case, so every index yields null.
      switch (index) {
      default: return null;
      }
    }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(int key) {
      return localDecSites[key];
    }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:core:curry4";
  }

  public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object c_f) {
    try {
      // The decorated node is captured by all four nested lambdas. f is not read from it until the
      // fourth invoke calls childAsIs.
      final DecoratedNode context = new Pcurry4(c_f).decorate(originCtx);

      return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
        @Override
        public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedNotApplicable) {
          return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
            @Override
            public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedNotApplicable) {
              return new NodeFactory<NodeFactory<? extends Object>>() {
                @Override
                public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] thirdArgs, final Object[] namedNotApplicable) {
                  return new NodeFactory<Object>() {
                    @Override
                    public final Object invoke(final OriginContext originCtx, final Object[] fourthArgs, final Object[] namedNotApplicable) {
    // Each argument array is wrapped in its own Thunk and read at index 0 only when f forces it,
    // so unused arguments are never demanded. Tracing curry4(f) applied to [w], [x], [y], [z]
    // gives f called with thunks for w, x, y and z in that order. Extra elements in any array are
    // dropped, and the named-argument array passed to f is null.
    return ((NodeFactory)context.childAsIs(i_f)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return common.Util.demandIndex(firstArgs, 0);
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return common.Util.demandIndex(secondArgs, 0);
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return common.Util.demandIndex(thirdArgs, 0);
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return common.Util.demandIndex(fourthArgs, 0);
                }
              })}, null);
}




                    @Override
                    public final TypeRep getType() {
                      // This is the final step's type: b1466 to b1467. It uses fixed base types
                      // named by strings, not the fresh variables from Factory.getType.
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1466")), new BaseTypeRep("b1467"));
                    }
                    @Override
                    public final String toString() {
                      return "lambda at silver:core:Function.sv:23:36";
                    }
                  };
                }




                @Override
                public final TypeRep getType() {
                  // Two steps remain here: b1465, then b1466, giving b1467.
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1465")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1466")), new BaseTypeRep("b1467")));
                }
                @Override
                public final String toString() {
                  return "lambda at silver:core:Function.sv:23:27";
                }
              };
            }




            @Override
            public final TypeRep getType() {
              // Three steps remain here, taking b1464, b1465 and b1466 in turn before yielding
              // b1467.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1464")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1465")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1466")), new BaseTypeRep("b1467"))));
            }
            @Override
            public final String toString() {
              return "lambda at silver:core:Function.sv:23:18";
            }
          };
        }




        @Override
        public final TypeRep getType() {
          // The outermost function takes b1463 and then three more single arguments, ending in
          // b1467.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1463")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1464")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1465")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1466")), new BaseTypeRep("b1467")))));
        }
        @Override
        public final String toString() {
          return "lambda at silver:core:Function.sv:23:9";
        }
      };
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:curry4", t);
    }
  }

  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> factory = new Factory();

  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> {
    public Factory() {}
    @Override
    public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read. An empty array throws ArrayIndexOutOfBoundsException before
      // invoke runs.
      return Pcurry4.invoke(originCtx, children[i_f]);
    }
@Override
    public final AppTypeRep getType() {
      // Each call to getType creates new variables, so separate uses of curry4 get independent
      // type unknowns.
      final VarTypeRep freshTypeVar_b1463 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1464 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1465 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1466 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1467 = new VarTypeRep();
      // The input is a four-parameter function from b1463 through b1466 to b1467. The output is
      // that same mapping as four nested one-parameter function types.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), freshTypeVar_b1463), freshTypeVar_b1464), freshTypeVar_b1465), freshTypeVar_b1466), freshTypeVar_b1467)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1463), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1464), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1465), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1466), freshTypeVar_b1467)))));
    }
    @Override
        public final String toString() { return "silver:core:curry4"; }
  }
}
