/*
 * Stand-in for libPrinterDataBridge, the vendor's native printer bridge (not available): the five
 * JNI functions of com.syrerex.printer.databridge.PrinterDataBridgeJNI, each handed to the static
 * method of the same job in the Java stand-in com.syrerex.printer.simulator.SimulatedBridge, which
 * serves the Stm32Bridge gRPC service on 127.0.0.1 and simulates the printer.
 *
 * FindClass called from a native method uses the class loader of the class that declared that
 * method (PrinterDataBridgeJNI), so the stand-in is found by the loader that loaded the app.
 * A Java exception (class not found, or thrown by the stand-in) stays pending and is thrown in
 * the caller once the native method returns.
 */
#include <jni.h>

#define BRIDGE_CLASS "com/syrerex/printer/simulator/SimulatedBridge"

static jclass bridge_class(JNIEnv *env, const char *name, const char *sig, jmethodID *mid)
{
    jclass cls = (*env)->FindClass(env, BRIDGE_CLASS);
    if (cls == NULL) {
        return NULL;
    }
    *mid = (*env)->GetStaticMethodID(env, cls, name, sig);
    return *mid == NULL ? NULL : cls;
}

JNIEXPORT jlong JNICALL
Java_com_syrerex_printer_databridge_PrinterDataBridgeJNI_new_1PrinterDataBridgeApi(JNIEnv *env, jclass jcls)
{
    jmethodID mid;
    jclass cls = bridge_class(env, "create", "()J", &mid);
    (void) jcls;
    return cls == NULL ? 0 : (*env)->CallStaticLongMethod(env, cls, mid);
}

JNIEXPORT jint JNICALL
Java_com_syrerex_printer_databridge_PrinterDataBridgeJNI_PrinterDataBridgeApi_1setUpBridge(JNIEnv *env, jclass jcls,
        jlong jarg1, jobject jarg1_, jint jarg2)
{
    jmethodID mid;
    jclass cls = bridge_class(env, "setUpBridge", "(JI)I", &mid);
    (void) jcls;
    (void) jarg1_;
    return cls == NULL ? 0 : (*env)->CallStaticIntMethod(env, cls, mid, jarg1, jarg2);
}

JNIEXPORT void JNICALL
Java_com_syrerex_printer_databridge_PrinterDataBridgeJNI_PrinterDataBridgeApi_1setWorkspace(JNIEnv *env, jclass jcls,
        jlong jarg1, jobject jarg1_, jstring jarg2)
{
    jmethodID mid;
    jclass cls = bridge_class(env, "setWorkspace", "(JLjava/lang/String;)V", &mid);
    (void) jcls;
    (void) jarg1_;
    if (cls != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, mid, jarg1, jarg2);
    }
}

JNIEXPORT jint JNICALL
Java_com_syrerex_printer_databridge_PrinterDataBridgeJNI_PrinterDataBridgeApi_1shutdownBridge(JNIEnv *env, jclass jcls,
        jlong jarg1, jobject jarg1_)
{
    jmethodID mid;
    jclass cls = bridge_class(env, "shutdownBridge", "(J)I", &mid);
    (void) jcls;
    (void) jarg1_;
    return cls == NULL ? 0 : (*env)->CallStaticIntMethod(env, cls, mid, jarg1);
}

JNIEXPORT void JNICALL
Java_com_syrerex_printer_databridge_PrinterDataBridgeJNI_delete_1PrinterDataBridgeApi(JNIEnv *env, jclass jcls,
        jlong jarg1)
{
    jmethodID mid;
    jclass cls = bridge_class(env, "delete", "(J)V", &mid);
    (void) jcls;
    if (cls != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, mid, jarg1);
    }
}
