package com.bumptech.glide.s.n;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * 泛型对象池，是Pools.SimplePool和Pools.SynchronizedPool的封装类
 */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";
    private static final int DEFAULT_POOL_SIZE = 20;
    /**
     * One instance serves every element type; emptyResetter() hands it out under any T.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    private FactoryPools() {}

    /**
     * 返回使用空Resetter的包装池
     * @param pool     被包装的池
     * @param factory  池中没有可用对象时用于创建新对象
     * @return 返回封装好的Pool
     */
    @NonNull
    private static <T extends Poolable> Pools.Pool<T> a(@NonNull Pools.Pool<T> pool,
                                                                         @NonNull Factory<T> factory) {
        // Restricted to Poolable types, so every object passing through the wrapper has its
        // verifier flag toggled on acquire and release.
        return b(pool, factory, FactoryPools.<T>emptyResetter());
    }

    /**
     * 创建一个包装池
     * @param pool     被包装的池
     * @param factory  池中没有可用对象时用于创建新对象
     * @param resetter 对象放回池中前用于重置对象
     * @return 返回封装好的Pool
     */
    @NonNull
    private static <T> Pools.Pool<T> b(@NonNull Pools.Pool<T> pool,
                                                           @NonNull Factory<T> factory,
                                                           @NonNull Resetter<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> emptyResetter() {
        // The unchecked cast holds for any T because the shared resetter never touches its
        // argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * 为非列表类型提供一个线程安全的通用对象池
     * @param size    池的大小
     * @param factory 池中没有可用对象时用于创建新对象
     * @return 返回封装好的Pool
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, @NonNull Factory<T> factory) {
        // Access to idle instances is synchronized; the size caps how many idle objects are kept,
        // not how many the factory may create.
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * 线程不安全的pool
     * @param size    池的大小
     * @param factory 池中没有可用对象时用于创建新对象
     * @return 返回封装好的Pool
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simple(int size, @NonNull Factory<T> factory) {
        // Same as threadSafe but over an unsynchronized pool, so acquire and release must stay on
        // one thread at a time.
        return a(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * 对于需要临时使用的列表对象的用例，创建默认大小的线程安全列表（ArrayList）池
     * @return 返回一个pool
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> threadSafeList() {
        // Keeps at most 20 idle lists; releasing a 21st returns false and that list is not
        // retained.
        return threadSafeList(DEFAULT_POOL_SIZE);
    }

    /**
     * 对于需要临时使用的列表对象的用例，创建线程安全的列表（ArrayList）池
     * @param size 池的大小
     * @return 返回一个线程安全的pool
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
        // Lists are not Poolable, so no released-state tracking happens for them; only clearing
        // applies.
        return FactoryPools.b(new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    @NonNull
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means the next borrower always starts with an empty
                        // list; ArrayList.clear keeps its grown capacity for reuse.
                        object.clear();
                    }
                });
    }

    /**
     * Pool Wrappers
     */
    private static final class e_2<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        /**
         * @param pool 被包装的池
         * @param factory 池中没有可用对象时用于创建新对象
         * @param resetter 对象放回池中前用于重置对象
         */
        e_2(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * 把对象放回池中
         * 1.Poolable对象标记为已释放
         * 2.用Resetter重置对象
         * 3.放回被包装的池
         * @param instance 要放回的对象
         * @return 被包装的池是否接收了该对象
         */
        @Override
        public boolean release(@NonNull T instance) {
            // Marked released before the reset and before the pool decides, so an object that a
            // full pool rejects is still flagged released.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().b(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        /**
         * 从池中取对象，池为空时由factory创建新对象
         * @return 返回对应的对象
         */
        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            // An empty pool is not an error: the factory supplies a fresh instance, which is
            // logged only when verbose logging is on.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Runs for fresh and reused objects alike, clearing any released mark left from an
            // earlier cycle.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().b(false);
            }
            return result;
        }
    }

    /**
     * Implement this interface to create new instances of T.
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Implement this interface and return the same instance in {@link #getVerifier()} to get
     * pooling misuse checks done for you automatically.
     */
    public interface Poolable {
        @NonNull
        c_2 getVerifier();
    }

    /**
     * Implement this interface to reset any internal state before objects are added to the pool.
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {
        /**
         * @param object 要重置的对象。不为空。Object to reset.
         */
        void reset(@NonNull T object);
    }


}
