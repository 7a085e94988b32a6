package app.ble.channel.operation;

/**
 * One operation with a time limit. start() runs execute() and blocks the calling thread until
 * finish() is called or timeoutMillis has passed; on timeout timedOut is set and finish(false)
 * is called. finish() takes effect once; onFinish() reports the outcome.
 */
public abstract class TimedOperation {
    protected long timeoutMillis;
    protected boolean timedOut;

    private final Object lock = new Object();
    private boolean done;

    public TimedOperation(long timeoutMs) {
        this.timeoutMillis = timeoutMs;
    }

    public void start() {
        onStart();
        execute();
        synchronized (lock) {
            long deadline = System.currentTimeMillis() + timeoutMillis;
            long left = timeoutMillis;
            while (!done && left > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    // Keep the interrupt for the caller's loop (BleChannel.close interrupts it).
                    Thread.currentThread().interrupt();
                    break;
                }
                left = deadline - System.currentTimeMillis();
            }
            if (!done && !Thread.currentThread().isInterrupted()) {
                timedOut = true;
            }
        }
        finish(false);
    }

    protected void finish(boolean success) {
        synchronized (lock) {
            if (done) {
                return;
            }
            done = true;
            lock.notifyAll();
        }
        onFinish(success);
    }

    protected abstract void execute();

    public void onStart() {
    }

    public void onFinish(boolean success) {
    }
}
