package app.bridge.grpc;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syrerex.grpcBridge.imageClassify.ImageClasifyResponse;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyResponse;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponse;
import com.fensadex.databridge.ColorReply;
import com.fensadex.databridge.DistortionReply;
import com.fensadex.databridge.GenPAResponse;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.MirrorReply;
import com.fensadex.databridge.PrintGetConfigRespons;
import com.fensadex.databridge.PrintSetConfigRespons;

import io.grpc.okhttp.NegotiationType;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Bridges requests to a GrpcRequestThread and receives its replies through a Handler that uses
 * this class as its callback, so every listener method runs on the looper of the thread that
 * called connect().
 */
public class GrpcManager implements Handler.Callback{

    public static final String TAG = "GRPCManager2";
    public static final String CALIBRATION_RECT_KEY = "sp_calibration_rect";

    // Handler message what
    public static final int MSG_CHANNEL_ERROR_CODE = 999;
    public static final int MSG_CONNECTION_ERROR = 2000;
    public static final int MSG_IMAGE_CLASSIFY = 2001;
    public static final int MSG_PRINT_BASE_CLASSIFY = 2002;
    public static final int MSG_SEGMENT_HAND_NAIL = 2003;
    public static final int MSG_DISTORTION = 2004;
    public static final int MSG_COLOR = 2005;
    public static final int MSG_GET_LIB_PATH = 2006;
    public static final int MSG_SET_LIB_PATH = 2007;
    public static final int MSG_PRINT_CONFIG_GET = 2008;
    public static final int MSG_PRINT_CONFIG_SET = 2009;

    public static final int MSG_MIRROR = 2010;
    public static final int MSG_GEN_PA = 2011;

    public static final int MSG_EXTRA = 3001;

    /**
     * Null before connect() and after release(); every request method checks it and silently drops
     * the request while it is null.
     */
    private GrpcRequestThread mAlgorithmThread;

    private ResultAdapter mListener;

    private ManagedChannel channel;

    /**
     * No-op defaults so a caller overrides only the callbacks it needs. onError logs per request
     * code and then forwards to reportError, which is the single failure hook.
     */
    public static abstract class ResultAdapter implements ResultListener {
        public ResultAdapter() {
            super();
        }

        @Override
        public void onResult(String result) {
            // nothing
        }

        @Override
        public void onImageClassify(ImageClasifyResponse response) {
            // nothing
        }

        @Override
        public void onPrintBaseClassify(PrintBaseImageClasifyResponse response) {
            // nothing
        }

        @Override
        public void onGenPa(GenPAResponse response) {}

        @Override
        public void onSegmentHandNail(SegmentHandNailResponse response) {
            // nothing
        }

        @Override
        public void onError(int code) {
            // Codes without a case here, including MSG_CHANNEL_ERROR_CODE, log nothing but still
            // reach reportError below.
            switch (code) {
                case MSG_CONNECTION_ERROR: {
                    Log.e(TAG, "gRPC ERROR ! Connection is failed.");
                    break;
                }
                case MSG_IMAGE_CLASSIFY: {
                    Log.e(TAG, "打印图片类型识别失败");
                    break;
                }
                case MSG_PRINT_BASE_CLASSIFY: {
                    Log.e(TAG, "承印物类型识别失败");
                    break;
                }
                case MSG_SEGMENT_HAND_NAIL: {
                    Log.e(TAG, "五指分割失败");
                    break;
                }
                case MSG_DISTORTION: {
                    Log.e(TAG, "形状畸变测试失败");
                    break;
                }
                case MSG_COLOR: {
                    Log.e(TAG, "颜色畸变测试失败");
                    break;
                }
                case MSG_GET_LIB_PATH: {
                    Log.e(TAG, "获取打印算法配置版本失败");
                    break;
                }
                case MSG_SET_LIB_PATH: {
                    Log.e(TAG, "设置打印算法配置版本失败");
                    break;
                }
                case MSG_PRINT_CONFIG_GET: {
                    Log.e(TAG, "print config 获取失败");
                    break;
                }
                case MSG_PRINT_CONFIG_SET: {
                    Log.e(TAG, "print config 设置失败");
                    break;
                }
                case MSG_MIRROR: {
                    Log.e(TAG, "镜子检测失败");
                    break;
                }
                case MSG_GEN_PA: {
                    Log.e(TAG, "打印算法PA生成失败");
                    break;
                }
                default: {
                    break;
                }
            }
            // Every code gets the same message text, so an override must tell failures apart by
            // code.
            reportError(code, "gRPC ERROR ! Connection is failed.");
        }

        @Override
        public void onDistortion(DistortionReply reply) {
            // nothing
        }

        @Override
        public void onMirror(MirrorReply reply) {
            // nothing
        }

        @Override
        public void onColor(ColorReply reply) {
            // nothing
        }

        @Override
        public void onGetLibPath(HrbLibPath pathRequest) {
            // nothing
        }

        @Override
        public void onGetPrintConfig(PrintGetConfigRespons configRespons) {
            // nothing
        }

        @Override
        public void onSetPrintConfig(PrintSetConfigRespons configRespons) {
            // nothing
        }

        @Override
        public void onSetLibPath(HrbLibPath pathRequest) {
            // nothing
        }

        /**
         * Also called directly by connect() when setup throws, with MSG_CHANNEL_ERROR_CODE and
         * without going through onError or the handler.
         */
        public void reportError(int code, String message) {
            // nothing;
        }
    }

    public interface ResultListener {
        /**
         * when receive message from grpc service
         *
         * @param result result of request
         */
        void onResult(String result);

        /**
         * when receive message from grpc service
         *
         * @param response result of request
         */
        void onImageClassify(ImageClasifyResponse response);

        /**
         * when receive message from grpc service
         *
         * @param response result of request
         */
        void onPrintBaseClassify(PrintBaseImageClasifyResponse response);

        /**
         * when receive message from grpc service
         *
         * @param response result of request
         */
        void onGenPa(GenPAResponse response);

        /**
         * when receive message from grpc service
         *
         * @param response result of request
         */
        void onSegmentHandNail(SegmentHandNailResponse response);

        /**
         * when request or service failed
         *
         * @param code error code
         */
        void onError(int code);

        /**
         * when receive message from grpc service
         *
         * @param reply result of request
         */
        void onDistortion(DistortionReply reply);

        /**
         * when receive message from grpc service
         *
         * @param reply result of request
         */
        void onMirror(MirrorReply reply);

        /**
         * when receive message from grpc service
         *
         * @param reply result of request
         */
        void onColor(ColorReply reply);

        /**
         * when receive message from grpc service
         *
         * @param pathRequest result of request
         */
        void onGetLibPath(HrbLibPath pathRequest);

        /**
         * when receive message from grpc service
         *
         * @param configRespons result of request
         */
        void onGetPrintConfig(PrintGetConfigRespons configRespons);

        /**
         * when receive message from grpc service
         *
         * @param configRespons result of request
         */
        void onSetPrintConfig(PrintSetConfigRespons configRespons);

        /**
         * when receive message from grpc service
         *
         * @param pathRequest result of request
         */
        void onSetLibPath(HrbLibPath pathRequest);
    }

    /**
     * Each code expects msg.obj to be its matching reply type; a mismatched obj throws
     * ClassCastException on the handler's thread. With no listener the message is dropped.
     * Returning true marks every message as handled, including unknown codes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 is the code of the request that failed, not this message's own code.
            case MSG_CHANNEL_ERROR_CODE: {
                if (mListener != null) {
                    mListener.onError(msg.arg1);
                }
                break;
            }
            // This code carries a String and is delivered through onResult, not onError.
            case MSG_CONNECTION_ERROR: {
                if (mListener != null) {
                    String errorMessage = (String) msg.obj;
                    mListener.onResult(errorMessage);
                }
                break;
            }
            case MSG_IMAGE_CLASSIFY: {
                if (mListener != null) {
                    mListener.onImageClassify((ImageClasifyResponse) msg.obj);
                }
                break;
            }
            case MSG_PRINT_BASE_CLASSIFY: {
                if (mListener != null) {
                    mListener.onPrintBaseClassify((PrintBaseImageClasifyResponse) msg.obj);
                }
                break;
            }
            case MSG_SEGMENT_HAND_NAIL: {
                if (mListener != null) {
                    mListener.onSegmentHandNail((SegmentHandNailResponse) msg.obj);
                }
                break;
            }
            case MSG_DISTORTION: {
                if (mListener != null) {
                    mListener.onDistortion((DistortionReply) msg.obj);
                }
                break;
            }
            case MSG_MIRROR: {
                if (mListener != null) {
                    mListener.onMirror((MirrorReply) msg.obj);
                }
                break;
            }
            case MSG_GEN_PA: {
                if (mListener != null) {
                    mListener.onGenPa((GenPAResponse) msg.obj);
                }
                break;
            }
            case MSG_COLOR: {
                if (mListener != null) {
                    mListener.onColor((ColorReply) msg.obj);
                }
                break;
            }
            case MSG_GET_LIB_PATH: {
                if (mListener != null) {
                    mListener.onGetLibPath((HrbLibPath) msg.obj);
                }
                break;
            }
            case MSG_SET_LIB_PATH: {
                if (mListener != null) {
                    mListener.onSetLibPath((HrbLibPath) msg.obj);
                }
                break;
            }
            case MSG_PRINT_CONFIG_GET: {
                if (mListener != null) {
                    mListener.onGetPrintConfig((PrintGetConfigRespons) msg.obj);
                }
                break;
            }
            case MSG_PRINT_CONFIG_SET: {
                if (mListener != null) {
                    mListener.onSetPrintConfig((PrintSetConfigRespons) msg.obj);
                }
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    /**
     * Does nothing before connect() or after release().
     */
    public void pause() {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.requestPrintConfig();
        }
    }

    /**
     * Does nothing before connect() or after release().
     */
    public void resume() {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.requestLibPath();
        }
    }

    public GrpcManager() {
    }

    /**
     * Does nothing before connect() or after release().
     */
    public void runAlgorithm() {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendCancel();
        }
    }

    /**
     * connection to grpc rpc service.
     *
     * @param host                 server ip
     * @param port                 server port
     * @param isUseEncryptTransfer is use encrypt transfer
     * @param listener             result listener
     */
    public void connect(String host, int port, boolean isUseEncryptTransfer, ResultAdapter listener) {
        // Any exception during setup is reported to the listener instead of being thrown.
        // mListener is assigned first, so it stays installed even when the connection fails.
        try {
            mListener = listener;
            // Any channel and thread from an earlier connect() are closed before new ones are made.
            release();
            // Both branches build the channel from host and port.
            if (isUseEncryptTransfer) {
                channel = OkHttpChannelBuilder
                        .forAddress(host, port)
                        .negotiationType(NegotiationType.TLS)
                        // max 2G
                        .maxInboundMessageSize(Integer.MAX_VALUE)
                        .build();
            } else {
                channel = ManagedChannelBuilder.forAddress(host, port)
                        .usePlaintext()
                        // max 2G
                        .maxInboundMessageSize(Integer.MAX_VALUE)
                        .build();
            }

            // The random suffix keeps thread names distinct across connect() calls. nextInt() can
            // be negative, giving for example "GRPC_Algorithm_Thread_-42".
            String name = "GRPC_Algorithm_Thread_" + new Random().nextInt();
            // Handler(this) binds to the calling thread's Looper. Calling connect() on a thread
            // without a Looper throws here, and the catch below reports it as a channel error.
            mAlgorithmThread = new GrpcRequestThread(name, channel, new Handler(this));

            mAlgorithmThread.start();
            Log.d(TAG, "channel.state = " + channel.getState(true));
            Log.d(TAG, "channel.isTerminated = " + channel.isTerminated());
            Log.d(TAG, "channel.isShutdown = " + channel.isShutdown());
        } catch (Exception e) {
            // 连接失败，上报
            e.printStackTrace();
            // Runs synchronously on the connecting thread, not through the handler.
            if (listener != null) {
                listener.reportError(MSG_CHANNEL_ERROR_CODE, "connection is invalid");
            }
        }
    }

    /**
     * 打印图片类型识别
     *
     * @param extra           extra information
     * @param imageWidth      full size
     * @param imageHeight     full size
     * @param imagePath       file path of image
     * @param imageBufferSize file buffer size
     */
    public void sendRequest(String extra, int imageWidth, int imageHeight, String imagePath, int imageBufferSize) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendImageClassify(extra, imageWidth, imageHeight, imagePath, imageBufferSize);
        }
    }

    /**
     * 五指分割
     *
     * @param extra           extra infomation
     * @param imageWidth      full size
     * @param imageHeight     full size
     * @param segmentFileName segment file name
     * @param segmentBufferSize segment buffer size
     */
    public void sendHandNailRequest(String extra, int imageWidth, int imageHeight, String segmentFileName, int segmentBufferSize) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendSegmentHandNail(extra, imageWidth, imageHeight, segmentFileName, segmentBufferSize);
        }
    }

    /**
     * 承印物类型识别
     *
     * @param extra               extra information
     * @param imageWidth          full size
     * @param imageHeight         full size
     * @param imagePath           file path of image
     * @param imageBufferSize file buffer size
     */
    public void sendPrintRequest(String extra, int imageWidth, int imageHeight, String imagePath, int imageBufferSize) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendPrintBaseClassify(extra, imageWidth, imageHeight, imagePath, imageBufferSize);
        }
    }

    /**
     * 形状畸变
     *
     * @param name             image name
     * @param image            image buffer.
     * @param offset           image offset
     * @param length           image length start with offset
     */
    public void sendFrame(byte[] image, int offset, int length, String name) {
        // offset and length select a slice of image, for example offset 16 and length 1024 cover
        // image[16..1039].
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendDistortionImage(image, offset, length, name);
        }
    }

    /**
     * generate pa file
     * @param image            image buffer.
     * @param offset           image offset
     * @param length           image length start with offset
     * @param name             pa file name.
     */
    public void sendCaptureFrame(byte[] image, int offset, int length, String name) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendGenPa(image, offset, length, name);
        }
    }

    /**
     * 颜色畸变
     *
     * @param name             image name
     * @param image            image buffer.
     * @param offset           image offset
     * @param length           image length start with offset
     */
    public void sendPreviewFrame(byte[] image, int offset, int length, String name) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendColorImage(image, offset, length, name);
        }
    }

    /**
     * 镜子检测
     *
     * @param image            image buffer.
     * @param offset           image offset
     * @param length           image length start with offset
     * @param name             image name
     */
    public void sendCalibrationFrame(byte[] image, int offset, int length, String name) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendMirrorImage(image, offset, length, name);
        }
    }

    public void setCalibrationRect(String calibrationRect) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendLibPath(calibrationRect);
        }
    }

    public void setCalibrationOptions(boolean useMask, boolean removeColorDistortion, boolean doConfine, boolean geoDistMode,
                                      int colorDistLoop, int centerThreshold, int electronNum) {
        if (mAlgorithmThread != null) {
            mAlgorithmThread.sendPrintConfig(useMask, removeColorDistortion, doConfine, geoDistMode, colorDistLoop, centerThreshold, electronNum);
        }
    }

    /**
     * Messages already queued are delivered to the new listener. Passing null makes handleMessage
     * drop every reply.
     */
    public void setListener(ResultAdapter listener) {
        mListener = null;
        mListener = listener;
    }

    /**
     * The thread is cleared before the channel is closed, so later request calls become no-ops.
     * Exceptions are swallowed, and a second call finds both fields null and does nothing.
     */
    public void release() {
        try {
            if (mAlgorithmThread != null) {
                mAlgorithmThread.quit();
                mAlgorithmThread = null;
            }
            closeChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two stages, each bounded by 2 seconds and skipped when its check already holds. The log text
     * calls the first graceful and the second forceful. A timeout or exception is only logged.
     */
    private void closeChannel() {
        if (channel != null && !channel.isShutdown()) {
            try {
                channel.shutdown();
                if (!channel.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.w("ManagedChannelManager", "Timed out gracefully shutting down connection");
                }
            } catch (Exception e) {
                Log.e("ManagedChannelManager", "Unexpected exception while waiting for channel termination");
            }
        }

        if (channel != null && !channel.isTerminated()) {
            try {
                channel.shutdownNow();
                if (!channel.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.w("ManagedChannelManager", "Timed out forcefully shutting down connection");
                }
            } catch (Exception e) {
                Log.e("ManagedChannelManager", "Unexpected exception while waiting for channel termination");
            }
        }
        // Cleared whatever the outcome, so a repeated call has nothing left to close.
        channel = null;
    }
}
