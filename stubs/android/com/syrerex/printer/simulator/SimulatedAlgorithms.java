/*
 * Stand-in for the phone-side algorithm services (image classify, print-base classify, hand-nail
 * segmentation; not available) that app.bridge.grpc.GrpcManager talks to. Served on 127.0.0.1 next
 * to a SimulatedStm32Bridge, whose calls (distortion, colour, mirror, PA, lib path, print config)
 * the same client makes. Each service opens the image file the request names and answers from
 * what it finds there: its size and shape.
 */
package com.syrerex.printer.simulator;

import com.google.protobuf.ByteString;
import com.syrerex.grpcBridge.imageClassify.ImageClasifyRequest;
import com.syrerex.grpcBridge.imageClassify.ImageClasifyResponse;
import com.syrerex.grpcBridge.imageClassify.ImageClassifyBridgeGrpc;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyBridgeGrpc;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyRequest;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyResponse;
import com.syrerex.grpcBridge.segmentHandNail.Finger;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailGrpc;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailRequest;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SimulatedAlgorithms {

    public static final String VERSION = "sim-1";
    public static final int STATE_NO_IMAGE = 1;
    public static final int FINGERS = 5;

    private SimulatedAlgorithms() {
    }

    /** Starts the three algorithm services and a printer bridge on a free loopback port. */
    public static Server start(String workspace) throws IOException {
        return OkHttpServerBuilder
                .forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                .maxInboundMessageSize(Integer.MAX_VALUE)
                .addService(new ImageClassify())
                .addService(new PrintBaseClassify())
                .addService(new SegmentHandNail())
                .addService(new SimulatedStm32Bridge("127.0.0.99", workspace))
                .build()
                .start();
    }

    /** Width and height of the PNG or JPEG at path, or null when there is no such image. */
    static int[] imageSize(String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        try {
            return SimulatedStm32Bridge.imageSize(ByteString.copyFrom(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return null;
        }
    }

    static String shape(int[] size) {
        return size[0] > size[1] ? "landscape" : size[0] < size[1] ? "portrait" : "square";
    }

    static class ImageClassify extends ImageClassifyBridgeGrpc.ImageClassifyImplBase {
        @Override
        public void imageClassify(ImageClasifyRequest request, StreamObserver<ImageClasifyResponse> responseObserver) {
            long start = System.nanoTime();
            int[] size = imageSize(request.getPic().getType());
            ImageClasifyResponse.Builder builder = ImageClasifyResponse.newBuilder()
                    .setSeq(request.getSeq()).setAccuracyLevel(request.getAccuracyLevel()).setAlgorithmVersion(VERSION);
            if (size == null) {
                builder.setStateCode(STATE_NO_IMAGE).setStateMsg("no image at " + request.getPic().getType());
            } else {
                builder.setStateCode(0).setClassify(shape(size));
            }
            responseObserver.onNext(builder.setTimeCostMs((System.nanoTime() - start) / 1e6).build());
            responseObserver.onCompleted();
        }
    }

    static class PrintBaseClassify extends PrintBaseImageClasifyBridgeGrpc.PrintBaseImageClasifyBridgeImplBase {
        @Override
        public void printBaseImageClasify(PrintBaseImageClasifyRequest request, StreamObserver<PrintBaseImageClasifyResponse> responseObserver) {
            long start = System.nanoTime();
            int[] size = imageSize(request.getPic().getType());
            PrintBaseImageClasifyResponse.Builder builder = PrintBaseImageClasifyResponse.newBuilder()
                    .setSeq(request.getSeq()).setAccuracyLevel(request.getAccuracyLevel()).setAlgorithmVersion(VERSION);
            if (size == null) {
                builder.setStateCode(STATE_NO_IMAGE).setStateMsg("no image at " + request.getPic().getType());
            } else {
                // a print base the size of a hand is a hand, a smaller one a single nail
                builder.setStateCode(0).setClassify(Math.max(size[0], size[1]) >= 400 ? "hand" : "nail");
            }
            responseObserver.onNext(builder.setTimeCostMs((System.nanoTime() - start) / 1e6).build());
            responseObserver.onCompleted();
        }
    }

    /** Splits the hand image into five finger columns, one nail near the top of each. */
    static class SegmentHandNail extends SegmentHandNailGrpc.SegmentHandNailImplBase {
        @Override
        public void segmentHandNail(SegmentHandNailRequest request, StreamObserver<SegmentHandNailResponse> responseObserver) {
            long start = System.nanoTime();
            int[] size = imageSize(request.getPic().getType());
            SegmentHandNailResponse.Builder builder = SegmentHandNailResponse.newBuilder()
                    .setSeq(request.getSeq()).setAccuracyLevel(request.getAccuracyLevel()).setAlgorithmVersion(VERSION);
            if (size == null) {
                builder.setStateCode(STATE_NO_IMAGE).setStateMsg("no image at " + request.getPic().getType());
            } else {
                builder.setStateCode(0);
                int column = size[0] / FINGERS;
                for (int i = 0; i < FINGERS; i++) {
                    int w = column / 2;
                    int h = size[1] / 6;
                    int x = i * column + column / 4;
                    int y = size[1] / 8;
                    builder.addFingers(Finger.newBuilder().setFingerId(i).setWidth(w).setHeight(h)
                            .setCorners(x + "," + y + "," + (x + w) + "," + (y + h)).build());
                }
            }
            responseObserver.onNext(builder.setTimeCostMs((System.nanoTime() - start) / 1e6).build());
            responseObserver.onCompleted();
        }
    }
}
