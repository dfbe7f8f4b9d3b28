/* Stand-in for the native iconv library that ZBarScannerActivity loads with
 * System.loadLibrary("iconv"). ZBar's decoding runs in stubs/java (net.sourceforge.zbar),
 * so nothing here is called: the library only has to exist on java.library.path. */
