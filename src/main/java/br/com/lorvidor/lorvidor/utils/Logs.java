/*
 * Decides whether a debug level is active from the application's debug flag and the DEBUG_OPTS
 * bitmask, and prints a throwable's stack trace when the debug level is on.
 */
package br.com.lorvidor.lorvidor.utils;

public class Logs {
	
	/**
	 * Every bit of level must already be in opts: with opts 31, level 8 gives 8|31 = 31 (enabled),
	 * while level 32 gives 63 (disabled). It is always false when debug is off.
	 */
	private static boolean isLevelEnabled(int level) {
		int opts = Propriedades.DEBUG_OPTS;
		
		if(Propriedades.isDebug())
			return ((level | opts) == opts);
		
		return false;
	}
	
	public static void e(String msg) {
		isLevelEnabled(Propriedades.DEBUG_ERROR);
	}
	
	public static void w(String msg) {
		isLevelEnabled(Propriedades.DEBUG_WARNING);
	}

	public static void i(String msg) {
		isLevelEnabled(Propriedades.DEBUG_INFO);
	}
	
	public static void d(String msg) {
		isLevelEnabled(Propriedades.DEBUG_DEBUG);
	}
	
	public static void v(String msg) {
		isLevelEnabled(Propriedades.DEBUG_VERBOSE);
	}
	
	public static void ex(Throwable e) {
		// Stack traces are printed only when the DEBUG_DEBUG bit is enabled, and a null throwable
		// is ignored.
		if (isLevelEnabled(Propriedades.DEBUG_DEBUG)) {
			if (e != null) {
				e.printStackTrace();
			}
		}
	}
	
}
