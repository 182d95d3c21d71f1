package common;

/**
 * The kinds of origin: how a node came to have the origin it records.
 */
public final class OriginsUtil {

	/**
	 * Each origin records one of these codes as its kind.
	 */
	public static final int SET_AT_CONSTRUCTION_OIT = 0;
	public static final int SET_AT_NEW_OIT = 1;
	public static final int SET_AT_FORWARDING_OIT = 2;
	public static final int SET_FROM_REIFICATION_OIT = 3;

}
