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

public final class Pcurry3 extends FunctionNode {
  public static final int i_f = 0;
  /**
   * This count sets the length of every per-local table in this class. A key equal to or above it
   * makes getLocal, getLocalDecSite, getLocalInheritedAttributes and getNameOfLocalAttr throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry3;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * There is one row per child and only f exists, so key 0 is the only valid key for
   * getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = 
    new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = 
    new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * This field starts as whatever the caller passed, which may be unevaluated. Once getChild_f
   * runs, it holds the demanded factory instead.
   */
  private Object child_f;

  public Pcurry3(final Object c_f) {

    this.child_f = c_f;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    // The demanded result is stored back into child_f, so getChildLazy afterwards returns the
    // evaluated factory rather than the original wrapper.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) common.Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 maps to f. Every other index returns null instead of throwing.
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
      // The only branch is default, so this returns null for every index, including 0.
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
    return "silver:core:curry3";
  }

  public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object c_f) {
    try {
      // The decorated node is shared by all three lambdas below. f is fetched from it through
      // childAsIs only when the innermost invoke runs.
      final DecoratedNode context = new Pcurry3(c_f).decorate(originCtx);

      return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
        @Override
        public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedNotApplicable) {
          return new NodeFactory<NodeFactory<? extends Object>>() {
            @Override
            public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedNotApplicable) {
              return new NodeFactory<Object>() {
                @Override
                public final Object invoke(final OriginContext originCtx, final Object[] thirdArgs, final Object[] namedNotApplicable) {
    // None of the three argument arrays is read until f demands the matching thunk. Each thunk
    // takes index 0 of its array, so any further elements are dropped. For example, curry3(f)
    // applied to [a], then [b], then [c] gives f thunks for a, b and c in that order. No
    // named-argument array is passed.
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
              })}, null);
}




                @Override
                public final TypeRep getType() {
                  // This is the last remaining step, one argument b1443 to result b1444. It is
                  // built from named base types rather than the fresh variables that
                  // Factory.getType makes.
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1443")), new BaseTypeRep("b1444"));
                }
                @Override
                public final String toString() {
                  return "lambda at silver:core:Function.sv:19:27";
                }
              };
            }




            @Override
            public final TypeRep getType() {
              // This layer still takes two more arguments: b1442, then b1443, yielding b1444.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1442")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1443")), new BaseTypeRep("b1444")));
            }
            @Override
            public final String toString() {
              return "lambda at silver:core:Function.sv:19:18";
            }
          };
        }




        @Override
        public final TypeRep getType() {
          // This is the outermost returned value: three nested one-argument layers from b1441
          // through b1443, ending in b1444.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1441")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1442")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1443")), new BaseTypeRep("b1444"))));
        }
        @Override
        public final String toString() {
          return "lambda at silver:core:Function.sv:19:9";
        }
      };
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:curry3", t);
    }
  }

  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> factory = new Factory();

  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> {
    public Factory() {}
    @Override
    public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used. An empty array throws ArrayIndexOutOfBoundsException, and any
      // extra elements are ignored.
      return Pcurry3.invoke(originCtx, children[i_f]);
    }
@Override
    public final AppTypeRep getType() {
      // Fresh variables are created on each call, so two uses of curry3 do not share type
      // unknowns.
      final VarTypeRep freshTypeVar_b1441 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1442 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1443 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1444 = new VarTypeRep();
      // The input is a three-parameter function from b1441, b1442 and b1443 to b1444. The output
      // is the same mapping split into three single-argument steps.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), freshTypeVar_b1441), freshTypeVar_b1442), freshTypeVar_b1443), freshTypeVar_b1444)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1441), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1442), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1443), freshTypeVar_b1444))));
    }
    @Override
        public final String toString() { return "silver:core:curry3"; }
  }
}
