/*
 * Holds the grammar's attribute indices and its start routine, which fills each listed
 * production's equation table and registers the plus prodleton for reification.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

/**
 * The grammar's counts and attribute indices, and its start: the productions' equations and the
 * registered prodletons.
 */
public final class Init {

	public static final int count_local__ON__silver_compiler_definition_core_plus = 0;

	/**
	 * All are 0: each of these nonterminals has one synthesized attribute, so unparse takes slot 0
	 * of its production's table.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = 0;

	public static void init() {
		Pplus.initProductionAttributeDefinitions();
		PapplicationExpr.initProductionAttributeDefinitions();
		PbaseExpr.initProductionAttributeDefinitions();
		PqNameCons.initProductionAttributeDefinitions();
		PqNameId.initProductionAttributeDefinitions();
		PnameIdLower.initProductionAttributeDefinitions();
		PsnocAppExprs.initProductionAttributeDefinitions();
		PoneAppExprs.initProductionAttributeDefinitions();
		PpresentAppExpr.initProductionAttributeDefinitions();
		// Only plus is registered, so reify finds no other production here by name.
		RTTIManager.registerProduction(Pplus.prodleton);
	}

}
