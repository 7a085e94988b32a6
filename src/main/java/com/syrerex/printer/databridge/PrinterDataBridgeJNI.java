/*
 * Declares the native entry points that PrinterDataBridgeApi calls, each taking the native address
 * first, and loads the PrinterDataBridge library when the class initializes.
 */
package com.syrerex.printer.databridge;

public class PrinterDataBridgeJNI {
	public final static native long new_PrinterDataBridgeApi();
	public final static native int PrinterDataBridgeApi_setUpBridge(long jarg1, PrinterDataBridgeApi jarg1_, int jarg2);
	public final static native void PrinterDataBridgeApi_setWorkspace(long jarg1, PrinterDataBridgeApi jarg1_, String jarg2);
	public final static native int PrinterDataBridgeApi_shutdownBridge(long jarg1, PrinterDataBridgeApi jarg1_);
	public final static native void delete_PrinterDataBridgeApi(long jarg1);
	static {
		try {
			System.loadLibrary("PrinterDataBridge");
		} catch (UnsatisfiedLinkError e) {
			System.err.println("native code library failed to load.\n" + e);
		}
	}
}
