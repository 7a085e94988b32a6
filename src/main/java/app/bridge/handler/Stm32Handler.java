/*
 * Keeps a server stream of Stm32PassThrough events open on this worker thread and forwards each
 * event to callbackHandler as the obj of a 1028 message. requestPassThrough posts 1028, and
 * handleMessage runs the stream until it ends; it is not reopened. An empty stream or an exception
 * reports 999 with arg1 1028.
 */
package app.bridge.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fensadex.databridge.Stm32PassThrough;
import com.fensadex.databridge.VoidRequest;

import java.util.Iterator;

public class Stm32Handler extends HandlerWorkerThread {

    private static final String TAG = "BRIDGE_TEST";

    public Stm32Handler(String name, Handler callbackHandler, GrpcManager grpcManager) {
        super(name, callbackHandler, grpcManager);
    }

    private void startPassThrough() {
        try {
            VoidRequest request = VoidRequest.newBuilder().build();
            // hasNext() blocks this looper until the first event arrives or the stream ends, and
            // the loop below holds it for the stream's lifetime.
            Iterator<Stm32PassThrough> responseIter = ChannelManager.getInstance().getStub().startStm32PassThrough(request);
            if (!responseIter.hasNext() && callbackHandler != null) {
                Message msg = Message.obtain(null, 999);
                msg.arg1 = 1028;
                callbackHandler.sendMessage(msg);
                return;
            }
            while (responseIter.hasNext()) {
                Stm32PassThrough response = responseIter.next();
                //get event from stm32
                if (callbackHandler != null) {
                    Message msg = callbackHandler.obtainMessage(1028);
                    msg.obj = response;
                    callbackHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            if (callbackHandler != null) {
                Message msg = Message.obtain(null, 999);
                msg.arg1 = 1028;
                reply(msg);
            }
            e.printStackTrace();
        }
        Log.d(TAG, "run: startStm32PassThrough EXIT");
    }

    /**
     * Dropped while handler is null; a request made while a stream is running waits in the queue
     * until that stream ends.
     */
    public void requestPassThrough() {
        Message msg = Message.obtain(null, 1028);
        if (handler != null) handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1028:
                startPassThrough();
                break;
        }
        return true;
    }
}
