/*
 * Wraps a native bridge object held by its address: the public constructor creates it through the
 * native layer, each instance call passes that address along with this object, and delete frees it
 * at most once when owned.
 */
package com.syrerex.printer.databridge;

public class PrinterDataBridgeApi {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	protected PrinterDataBridgeApi(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	protected static long getCPtr(PrinterDataBridgeApi obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before the native free and the address is zeroed after it,
				// so a repeat delete or finalize frees nothing twice.
				swigCMemOwn = false;
				PrinterDataBridgeJNI.delete_PrinterDataBridgeApi(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public int setUpBridge(int workspaceMode) {
		return PrinterDataBridgeJNI.PrinterDataBridgeApi_setUpBridge(swigCPtr, this, workspaceMode);
	}
	
	public void setWorkspace(String workspacePath) {
		PrinterDataBridgeJNI.PrinterDataBridgeApi_setWorkspace(swigCPtr, this, workspacePath);
	}
	
	public int shutdownBridge() {
		return PrinterDataBridgeJNI.PrinterDataBridgeApi_shutdownBridge(swigCPtr, this);
	}
	
	public PrinterDataBridgeApi() {
		this(PrinterDataBridgeJNI.new_PrinterDataBridgeApi(), true);
	}
	
}
