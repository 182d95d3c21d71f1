package silver.core;

/**
 * Counts of the core library's functions.
 */
public final class Init {
  /**
   * None of the curry functions declares a local, so each count is 0.
   */
  public static final int count_local__ON__silver_core_curry = 0;
  public static final int count_local__ON__silver_core_curry3 = 0;
  public static final int count_local__ON__silver_core_curry4 = 0;
}
