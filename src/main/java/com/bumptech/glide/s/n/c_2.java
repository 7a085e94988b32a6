/*
 * Flags whether a pooled object is released: b(true) sets the flag, b(false) clears it, and c()
 * throws IllegalStateException while it is set. FactoryPools calls b(true) on release and b(false)
 * on acquire; a() always returns the flag-only subclass.
 */
package com.bumptech.glide.s.n;

import androidx.annotation.NonNull;

public abstract class c_2 {
  private static final boolean DEBUG = false;

  @NonNull
  public static c_2 a() {
    return new c_3();
  }

  private c_2() { }

  /**
   * 如果对象已被释放，则抛出IllegalStateException
   */
  public abstract void c();

  abstract void b(boolean isReleased);

  // 释放时保存一个异常，重复释放时作为cause抛出
  private static class b_2 extends c_2 {
    private volatile RuntimeException b;

    @Override
    void b(boolean isReleased) {
      if (isReleased) {
        b = new RuntimeException("Released");
      } else {
        b = null;
      }
    }

    @Override
    public void c() {
      if (b != null) {
        throw new IllegalStateException("Already released", b);
      }
    }
  }

  private static class c_3 extends c_2 {
    /**
     * Volatile, so a value written by one thread is seen by c() on another.
     */
    private volatile boolean isReleased;

    @Override
    public void b(boolean isNowReleased) {
      isReleased = isNowReleased;
    }

    @Override
    public void c() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
