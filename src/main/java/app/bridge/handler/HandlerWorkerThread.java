package app.bridge.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

public class HandlerWorkerThread extends HandlerThread implements Handler.Callback {

    protected Handler handler;
    protected volatile Handler callbackHandler;
    protected GrpcManager listener;

    public HandlerWorkerThread(String name, Handler callbackHandler){
        super(name);
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void start() {
        super.start();
        // handler stays null until the thread is started; getLooper() waits for the looper, so
        // anything posted after start() is kept.
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean quit() {
        // References are dropped so no callbacks reach the listener or the callback handler after
        // quitting.
        listener = null;
        callbackHandler = null;
        return super.quit();
    }

    /** Reads callbackHandler once, so a quit() between the check and the send drops the reply. */
    protected void reply(Message m) {
        Handler h = callbackHandler;
        if (h != null) h.sendMessage(m);
    }

    public HandlerWorkerThread(String name, Handler callbackHandler, GrpcManager listener){
        super(name);
        this.callbackHandler = callbackHandler;
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        // Returning false leaves messages unhandled by this callback.
        return false;
    }
}
