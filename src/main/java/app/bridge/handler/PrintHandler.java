/*
 * Uploads an image and then runs a streamed print job on this worker thread. queueImage and
 * queueLastImage post 1003 with the bytes and a 0 or 1 flag. handleMessage uploads through
 * setImages and, only when the error code is 0, starts startPrintImage and forwards each progress
 * value to callbackHandler as 1004. An empty or failed print stream reports 999 with arg1 1004;
 * startPrinting catches its own errors, so the 1003 catch only sees upload failures.
 */
package app.bridge.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fensadex.databridge.PrinterImage;
import com.fensadex.databridge.ProgressReply;
import com.fensadex.databridge.StartPrintRequest;
import com.google.protobuf.ByteString;

import java.util.Iterator;

public class PrintHandler extends HandlerWorkerThread {

    private static final String TAG = "BRIDGE_TEST";

    public PrintHandler(String name, Handler callbackHandler, GrpcManager grpcManager) {
        super(name, callbackHandler, grpcManager);
    }

    /**
     * The listener is only checked for null here; the seq is always 0.
     */
    private void startPrinting(int type, int copyNum) {
        if (listener == null) {
            Log.e(TAG, "mGRPCManager: is null,return");
            return;
        }

        try {
            // copyNum is the 0 or 1 flag from the queue methods, set through setMethor; type is 0
            // as passed by handleMessage.
            StartPrintRequest request = StartPrintRequest.newBuilder().setSeq(0).setType(type).setMethor(copyNum).build();
            Iterator<ProgressReply> responseIter =
                    ChannelManager.getInstance().getStub().startPrintImage(request);

            if (!responseIter.hasNext() && callbackHandler != null) {
                Message msg = Message.obtain(null, 999);
                msg.arg1 = 1004;
                callbackHandler.sendMessage(msg);
                return;
            }

            // Blocks this thread for the whole job; each reply's progress goes out in arg1 of a
            // 1004 message.
            while (responseIter.hasNext()) {
                ProgressReply response = responseIter.next();
                if (callbackHandler != null) {
                    Message msg = callbackHandler.obtainMessage(1004);
                    msg.arg1 = response.getProgress();
                    callbackHandler.sendMessage(msg);
                }
                Log.d(TAG, "run: ProgressReply");
            }
            Log.d(TAG, "run: startPrinting EXIT");
        } catch (Exception e) {
            e.printStackTrace();
            if (callbackHandler != null) {
                Message msg = Message.obtain(null, 999);
                msg.arg1 = 1004;
                reply(msg);
            }
        }
    }

    private int setInputImage(byte[] data) {
        // The array is copied here on the worker thread, not when queued; null data throws, and
        // the catch in handleMessage reports it as 999 with arg1 1003.
        PrinterImage printerImage = PrinterImage.newBuilder().setSeq(0).setImgInput(ByteString.copyFrom(data)).build();
        return ChannelManager.getInstance().getStub().setImages(printerImage).getErrorCode();
    }

    /**
     * Only the array reference is posted, so the caller must not change it until the worker has
     * uploaded it; arg1 being 0 here and 1 in queueLastImage is the only difference.
     */
    public void queueImage(byte[] data) {
        Message msg = Message.obtain(null, 1003);
        msg.arg1 = 0;
        msg.obj = data;
        if (handler != null) handler.sendMessage(msg);
    }

    public void queueLastImage(byte[] data) {
        Message msg = Message.obtain(null, 1003);
        msg.arg1 = 1;
        msg.obj = data;
        if (handler != null) handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1003:
                try {
                    byte[] data = (byte[]) msg.obj;
                    // A nonzero upload code is logged and reported to callbackHandler as
                    // 999 with arg1 1003.
                    if (setInputImage(data) == 0) {
                        // Printing starts only after a successful upload; msg.arg1 is the 0 or 1
                        // flag from the queue method.
                        startPrinting(0, msg.arg1);
                    } else {
                        Log.e(TAG, "failed to set input image.");
                        if (callbackHandler != null) {
                            Message ret = Message.obtain(null, 999);
                            ret.arg1 = 1003;
                            callbackHandler.sendMessage(ret);
                        }
                    }
                } catch (Exception e) {
                    if (callbackHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 1003;
                        reply(ret);
                    }
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
