/*
 * Runs the bridge's shutdownBridge() on its own looper thread when scheduleCleanup posts message
 * 1034, keeping that work off the caller's thread. Any exception it throws is logged with its full
 * stack trace instead of escaping the looper.
 */
package app.bridge.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.syrerex.printer.databridge.PrinterDataBridgeApi;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CleanupThread extends HandlerThread implements Handler.Callback {
    private PrinterDataBridgeApi task;
    private Handler handler;

    public CleanupThread(String name, PrinterDataBridgeApi task) {
        super(name);
        this.task = task;
    }

    /**
     * The request is dropped until start() has created the handler.
     */
    public void scheduleCleanup() {
        Message msg = Message.obtain(null, 1034);
        if (handler != null) handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1034:
                try {
                    if (task != null) {
                        task.shutdownBridge();
                    }
                } catch (Exception e) {
                    // The stack trace is written into a string so it reaches Log.e as one entry.
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    e.printStackTrace(printWriter);
                    printWriter.flush();
                    Log.e("CleanupThread", writer.toString());
                }
                break;
        }
        return true;
    }

    @Override
    public void start() {
        super.start();
        // getLooper() waits until the thread's looper exists, so the handler is ready when start()
        // returns.
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean quit() {
        // Cleared before quitting, so a 1034 handled after this point skips shutdownBridge.
        task = null;
        return super.quit();
    }
}
