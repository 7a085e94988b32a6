/*
 * Runs a camera preview stream on this worker thread and forwards each frame to callbackHandler.
 * postPreview posts 1001 with a mode, and handleMessage calls runPreview. runPreview uses the
 * listener's ready flag as a busy flag, opens a server stream on the shared stub with flags chosen
 * by the mode, and turns each reply into a ByteDump.DetectionResult posted as 1001. When the
 * stream ends normally it is reopened; an empty stream or an exception reports 999 with arg1 1001
 * and stops.
 */
package app.bridge.handler;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fensadex.databridge.CameraPreviewReply;
import com.fensadex.databridge.CameraPreviewRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraPreviewHandler extends HandlerWorkerThread {

    private static final String TAG = "BRIDGE_TEST";
    private int previewMode = 1;

    public CameraPreviewHandler(String name, Handler callbackHandler, GrpcManager grpcManager) {
        super(name, callbackHandler, grpcManager);
    }

    // the list holds x, y pairs one after another
    private List<PointF> toPointList(List<Integer> nailPointsList) {
        // A trailing odd value has no partner and is dropped: [10, 20, 30] gives one point (10,
        // 20).
        List<PointF> pList = new ArrayList<>();
        for (int i = 0; i < nailPointsList.size(); i += 2) {
            if (i+1 < nailPointsList.size()) {
                pList.add(new PointF(1.0f*nailPointsList.get(i), 1.0f*nailPointsList.get(i+1)));
            }
        }
        return pList;
    }

    private void runPreview(int mode) {
        // Enters only when the ready flag is clear and sets it at once; a call made while it is
        // set skips to the busy log below.
        while (listener != null && !listener.isReady()) {
            try {
                previewMode = mode;
                listener.setReady(true);
                // Mode 1 adds nail recognition, mode 2 calibration recognition, and mode 3 nail
                // recognition with clarity and distortion checks; any other mode asks for the
                // preview alone.
                CameraPreviewRequest.Builder builder = CameraPreviewRequest.newBuilder().setDoPreview(1).setSeq(0);
                if (mode == 1) {
                    builder.setDoNailRecognize(1);
                } else if (mode == 2) {
                    builder.setDoCalibrationRecognize(1);
                } else if (mode == 3) {
                    builder.setDoNailRecognize(1).setDoCheckClarity(1).setDoCheckDistortion(1);
                }

                // Uses the singleton stub from ChannelManager; hasNext() blocks this thread until
                // the first reply arrives or the stream ends.
                Iterator<CameraPreviewReply> responseIter =
                        ChannelManager.getInstance().getStub().startCameraPreview(builder.build());

                // This return skips the restart below and clears the busy flag.
                if (!responseIter.hasNext() && callbackHandler != null) {
                    Message msg = Message.obtain(null, 999);
                    msg.arg1 = 1001;
                    callbackHandler.sendMessage(msg);
                    if (listener != null) listener.setReady(false);
                    return;
                }

                // With callbackHandler null, an empty stream skips the check above and falls
                // through to the restart below.
                while (responseIter.hasNext()) {
                    CameraPreviewReply response = responseIter.next();
                    ByteDump.DetectionResult result = new ByteDump.DetectionResult();
                    // Reply fields are copied into DetectionResult fields as named here: error
                    // into format, the preview image into uPlane, camera into yPlane, mirror into
                    // alphaPlane, the binary preview into vPlane, and clarity and distortion into
                    // scaleX and scaleY.
                    result.format = response.getError();
                    result.uPlane = response.getImgPreview().toByteArray();
                    result.yPlane = response.getImgCamera().toByteArray();
                    result.alphaPlane = response.getImgMirror().toByteArray();
                    result.vPlane = response.getImgPrevBin().toByteArray();
                    result.scaleX = response.getClarity();
                    result.scaleY = response.getDistortion();
                    // Points and orientation are filled only when the error field is 0; otherwise
                    // they are null and 0, so receivers must check format first.
                    if (result.format == 0) {
                        result.points = toPointList(response.getNailPointsList());
                        result.orientation = response.getNailHeight();
                    } else {
                        result.points = null;
                        result.orientation = 0;
                    }

                    if (callbackHandler != null) {
                        Message msg = callbackHandler.obtainMessage(1001);
                        msg.obj = result;
                        callbackHandler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                // Clearing the flag here makes the restart check below fail, so an error ends the
                // loop instead of reopening the stream.
                if (callbackHandler != null) {
                    Message msg = Message.obtain(null, 999);
                    msg.arg1 = 1001;
                    reply(msg);
                }
                if (listener != null) {
                    listener.setReady(false);
                }
                e.printStackTrace();
            }
            Log.d(TAG, "run: getImagePreview EXIT");
            // restart the preview stream if it ended without an error
            if (listener != null && listener.isReady()) {
                listener.setReady(false);
                continue;
            }
            return;
        }
        // Reached when the loop condition fails, either on entry with the flag already set or when
        // the listener is null.
        Log.e(TAG, "getImagePreview: is busy,return");
    }

    public void postPreview(int mode) {
        Message msg = Message.obtain(null, 1001);
        msg.arg1 = mode;
        if (handler != null) handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1001:
                runPreview(msg.arg1);
                break;
        }
        return true;
    }
}
