/*
 * Finds Breeze BLE devices by running an Android LE scan and passing on only advertisements that
 * carry a valid Breeze record. The constructor picks one of two ScannerBase implementations: the
 * API 21 BluetoothLeScanner or the older BluetoothAdapter.startLeScan. startScan records each
 * start with ScanThrottler and then delegates to the chosen implementation, as stopScan does. Each
 * implementation wraps a caller's callback and finds the wrapper again by identity, so a second
 * start with the same callback is refused. Every raw result goes through dispatchScanResult, which
 * parses it with parseScanRecord and posts matches to the caller on the UI handler.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.ble.util.BleUuidUtils;
import android.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreeze;

import java.util.ArrayList;
import java.util.List;

public class BreezeScanner {
    private final Handler mainHandler;
    /**
     * Shared by all scanner instances. lastLogTime limits the running count log to once per
     * second, and scanCount counts every result received, whether or not it is a Breeze device.
     */
    private static long lastLogTime;
    private static int scanCount;

    private ScannerBase scannerImpl;

    public BreezeScanner() {
        // Two device models are forced onto the legacy scanner; every other device uses the modern
        // scanner on API 21 and above.
        boolean use18 = false;

        // 这些机型强制使用18的方式扫描
        if (Build.MODEL.equalsIgnoreCase("MI 4LTE") || Build.MODEL.equalsIgnoreCase("vivo X21i A")) {
            use18 = true;
        }
        if (use18) {
            Log.w("BreezeScanner", "force use older(18) scanner for " + Build.MODEL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !use18) {
            scannerImpl = new ModernScanner();
        } else {
            scannerImpl = new LegacyScanner();
        }

        mainHandler = new Handler(Looper.getMainLooper());
    }

    abstract static class ScannerBase {
        public abstract boolean startScan(IBreeze.LeScanCallBack callBack);

        public abstract void stopScan(IBreeze.LeScanCallBack callBack);

        /**
         * Taken once from the default adapter when the scanner is built, and used by both
         * implementations.
         */
        protected BluetoothAdapter adapter;

        public ScannerBase() {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * Returns the Breeze record found in raw advertisement bytes, or null. It first parses the
     * manufacturer data under id 424 and, only if that yields no record, the service data of
     * service FEB3. An advertisement without any manufacturer data returns null without checking
     * service data.
     */
    public static BreezeScanRecord parseScanRecord(byte[] scanRecordBytes) {
        if (scanRecordBytes == null) {
            if (Config.DEBUG_SCAN) {
                Log.w("BreezeScanner", "scanRecord is empty");
            }
            return null;
        }
        ScanRecord scanRecord = ScanRecord.parseFromBytes(scanRecordBytes);
        if (scanRecord == null || scanRecord.getManufacturerSpecificData() == null) {
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.w("BreezeScanner", "null scan record.");
            }
            return null;
        }

        byte[] taobaoMSD = scanRecord.getManufacturerSpecificData(424);
        if (Config.DEBUG_SCAN_VERBOSE && taobaoMSD != null && taobaoMSD.length > 0) {
            Log.d("BreezeScanner", "taobao msd:" + BleUtils.toHexString(taobaoMSD));
        }

        BreezeScanRecord breezeScanRecord = BreezeScanRecord.parse(taobaoMSD);
        if (null == breezeScanRecord) {
            byte[] bytes = scanRecord.getServiceData(new ParcelUuid(BleUuidUtils.SERVICE_FEB3_UUID));
            if (bytes != null && bytes.length > 0) {
                if (Config.DEBUG_SCAN) {
                    Log.d("BreezeScanner", "ali serviceData:" + BleUtils.toHexString(bytes));
                }
                breezeScanRecord = BreezeScanRecord.parse(bytes);
            }
        }

        return breezeScanRecord;
    }

    /**
     * Handles one raw result from either implementation. Results that are not Breeze devices, or
     * whose record fails dataValid, are dropped without notice; a result with a null callback
     * still counts toward scanCount.
     */
    static void dispatchScanResult(final IBreeze.LeScanCallBack callback,
                                   final BreezeDeviceDescriptor descriptor) {
        scanCount++;
        long now = System.currentTimeMillis();
        // Example: with the last count log at time t, results at t+400 and t+1200 ms produce one
        // log, at t+1200, which becomes the new reference.
        if (Config.DEBUG_SCAN && now - lastLogTime > 1000) {
            lastLogTime = now;
            Log.d("BreezeScanner", "onLeScan:" + scanCount);
        }

        if (null == callback) {
            return;
        }

        final String mac = descriptor.getBluetoothDevice().getAddress();
        int rssi = descriptor.getRssi();
        byte[] scanRecord = descriptor.getScanRecord();
        if (Config.DEBUG_SCAN) {
            String name = descriptor == null ? "" : descriptor.getBluetoothDevice().getName();
            Log.i("BreezeScanner", "onLeScan. address    :" + mac + " name:" + name + " rssi:" + rssi);
        }

        if (Config.DEBUG_SCAN_VERBOSE) {
            Log.i("BreezeScanner", "onLeScan. scanRecord:" + BleUtils.toHexString(scanRecord));
        }

        BreezeScanRecord breezeScanRecord = parseScanRecord(scanRecord);
        if (!(null != breezeScanRecord)) {
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.d("BreezeScanner", "empty breeze scan record, ignore. mac:" + mac);
            }
            return; // not breeze device
        }

        if (breezeScanRecord.dataValid()) {
            if (Config.DEBUG_SCAN_VERBOSE) {
                breezeScanRecord.toString();
            }
            Log.i("BreezeScanner", "find breeze device:" + mac);
            // The caller's listener is invoked through the UI handler rather than on the thread
            // that delivered the result.
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onLeScan(descriptor, rssi, scanRecord);
                }
            });
        } else {
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.d("BreezeScanner", "device is not a @breeze ble device. mac:" + mac);
            }
        }
    }

    /**
     * Each start is recorded with ScanThrottler before delegating, even when the implementation
     * then refuses it as a duplicate.
     */
    public boolean startScan(IBreeze.LeScanCallBack callback) {
        ScanThrottler.recordScan();
        return scannerImpl.startScan(callback);
    }

    /**
     * Stopping a callback that was never started does nothing in either implementation.
     */
    public void stopScan(IBreeze.LeScanCallBack callback) {
        scannerImpl.stopScan(callback);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    static class ModernScanner extends ScannerBase {
        private static final String TAG = "BreezeScanner." + ModernScanner.class.getSimpleName();

        private BluetoothLeScanner scanner;
        private List<ModernScanCallback> callbacks;
        private static int scanCount;

        public ModernScanner() {
            super();

            scanner = adapter.getBluetoothLeScanner();
            callbacks = new ArrayList<>();
        }

        /**
         * Turns each platform result into a BreezeDeviceDescriptor, with null record bytes when
         * the result carries no scan record.
         */
        class ModernScanCallback extends ScanCallback {
            IBreeze.LeScanCallBack callback;

            ModernScanCallback(IBreeze.LeScanCallBack callback) {
                this.callback = callback;
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Log.w(TAG, "onScanFailed. errorCode:" + BleUtils.toScanFailedReason(errorCode));
            }

            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                super.onScanResult(callbackType, result);
                if (null == result) {
                    return;
                }
                android.bluetooth.le.ScanRecord scanRecord = result.getScanRecord();
                byte[] scanRecordBytes = null != scanRecord ? scanRecord.getBytes() : null;
                BreezeDeviceDescriptor breezeDeviceDescriptor = new BreezeDeviceDescriptor(result.getDevice(), result.getRssi(), scanRecordBytes);
                dispatchScanResult(callback, breezeDeviceDescriptor);
            }
        }

        @Override
        public boolean startScan(IBreeze.LeScanCallBack callBack) {
            boolean exists = false;
            for (ModernScanCallback call : callbacks) {
                if (call.callback == callBack) {
                    exists = true;
                }
            }
            if (exists) {
                Log.w(TAG, "a scan has started.");
                return false;
            }

            // The LE scanner is fetched again when missing, since the adapter hands out none while
            // Bluetooth is off.
            if (null == scanner) {
                scanner = adapter.getBluetoothLeScanner();
            }
            ModernScanCallback newcb = new ModernScanCallback(callBack);
            callbacks.add(newcb);

            // One model is started with the overload that takes no filters. All other devices get
            // an empty filter list and low-latency mode, so every nearby advertisement is reported
            // and the filtering happens in dispatchScanResult.
            if (Build.MODEL.equalsIgnoreCase("KIW-TL00H")) {
                if (null != scanner) {
                    scanCount++;
                    Log.d(TAG, "startScan[" + scanCount + "]: callback:" + newcb);
                    scanner.startScan(newcb);
                } else {
                    Log.w(TAG, "startScan: scanner is null.");
                }
            } else {
                List<ScanFilter> filters = new ArrayList<>();
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                if (null != scanner) {
                    scanCount++;
                    Log.d(TAG, "startScan[" + scanCount + "]: filters:" + filters + " settings:" + settings + " callback:" + newcb);
                    scanner.startScan(filters, settings, newcb);
                } else {
                    Log.w(TAG, "startScan: scanner is null.");
                }
            }
            return true;
        }

        @Override
        public void stopScan(IBreeze.LeScanCallBack callBack) {
            // The platform must be stopped with the same ScanCallback object it was started with,
            // hence the lookup of this caller's wrapper.
            ModernScanCallback del = null;
            for (ModernScanCallback call : callbacks) {
                if (call.callback == callBack) {
                    del = call;
                    break;
                }
            }
            if (null == del) {
                return;
            }
            // The wrapper is dropped before stopping, so the callback can be started again even if
            // the platform stop throws.
            callbacks.remove(del);

            if (null != scanner) {
                // Exceptions and Errors from the platform stop are printed and swallowed, so
                // stopScan never passes them on.
                try {
                    scanCount--;
                    Log.d(TAG, "stopScan: callback:" + del);
                    scanner.stopScan(del);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {
                    error.printStackTrace();
                }
            } else {
                Log.w(TAG, "stopScan: scanner is null.");
            }
        }
    }

    /**
     * Scans through BluetoothAdapter.startLeScan and stopLeScan, keeping one LegacyScanCallback
     * per caller callback; it is used below API 21 and on the forced models.
     */
    static class LegacyScanner extends ScannerBase {
        private static final String TAG = "BreezeScanner." + LegacyScanner.class.getSimpleName();
        private static int scanCount;
        private List<LegacyScanCallback> callbacks;

        public LegacyScanner() {

            super();

            callbacks = new ArrayList<>();
        }

        /**
         * Wraps each raw result into a BreezeDeviceDescriptor and hands it to dispatchScanResult,
         * as the modern wrapper does.
         */
        class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
            IBreeze.LeScanCallBack callback;

            LegacyScanCallback(IBreeze.LeScanCallBack callback) {
                this.callback = callback;
            }

            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                BreezeDeviceDescriptor descriptor = new BreezeDeviceDescriptor(device, rssi, scanRecord);
                dispatchScanResult(callback, descriptor);
            }
        }

        @Override
        public boolean startScan(IBreeze.LeScanCallBack callBack) {

            boolean exists = false;
            for (LegacyScanCallback call : callbacks) {
                if (call.callback == callBack) {
                    exists = true;
                }
            }
            if (exists) {
                Log.w(TAG, "a scan has started.");
                return false;
            }

            LegacyScanCallback call = new LegacyScanCallback(callBack);
            callbacks.add(call);

            scanCount++;
            Log.d(TAG, "startLeScan[" + scanCount + "]: callback:" + call);
            // If the adapter refuses to start, the wrapper is removed again, so a later start with
            // the same callback is not rejected as already running.
            boolean started = adapter.startLeScan(call);
            if (!started) {
                callbacks.remove(call);
            }
            return started;
        }

        @Override
        public void stopScan(IBreeze.LeScanCallBack callBack) {
            LegacyScanCallback del = null;
            for (LegacyScanCallback call : callbacks) {
                if (call.callback == callBack) {
                    del = call;
                    break;
                }
            }
            if (null == del) {
                return;
            }
            Log.d(TAG, "stopLeScan: callback:" + del);

            // As in the modern scanner, the wrapper is removed first, and any Exception or Error
            // from stopLeScan is printed and ignored.
            callbacks.remove(del);
            try {
                scanCount--;
                adapter.stopLeScan(del);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            }
        }
    }
}
