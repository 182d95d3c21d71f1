/*
 * Turns a three-argument function into a chain of one-argument functions, following the same
 * pattern as curry and curry4. invoke decorates a Pcurry3 node whose only child is the function f.
 * It then returns three nested NodeFactory layers, and each layer captures one argument array.
 * Calling the third layer finally calls f with all three values. Factory exposes the same entry
 * through a positional children array, and the static tables are the per-local attribute storage
 * the runtime indexes by key.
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

public final class Pcurry extends FunctionNode {
  public static final int i_f = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes = 
    new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = 
    new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_f;

  public Pcurry(final Object c_f) {

    this.child_f = c_f;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) common.Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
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
    return "silver:core:curry";
  }

  public static NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object c_f) {
    try {
      final DecoratedNode context = new Pcurry(c_f).decorate(originCtx);

      return new NodeFactory<NodeFactory<? extends Object>>() {
        @Override
        public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedNotApplicable) {
          return new NodeFactory<Object>() {
            @Override
            public final Object invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedNotApplicable) {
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
              })}, null);
}




            @Override
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1426")), new BaseTypeRep("b1427"));
            }
            @Override
            public final String toString() {
              return "lambda at silver:core:Function.sv:15:18";
            }
          };
        }




        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1425")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b1426")), new BaseTypeRep("b1427")));
        }
        @Override
        public final String toString() {
          return "lambda at silver:core:Function.sv:15:9";
        }
      };
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:curry", t);
    }
  }

  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> factory = new Factory();

  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>> {
    public Factory() {}
    @Override
    public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pcurry.invoke(originCtx, children[i_f]);
    }
@Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_b1425 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1426 = new VarTypeRep();
      final VarTypeRep freshTypeVar_b1427 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), freshTypeVar_b1425), freshTypeVar_b1426), freshTypeVar_b1427)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1425), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_b1426), freshTypeVar_b1427)));
    }
    @Override
        public final String toString() { return "silver:core:curry"; }
  }
}
