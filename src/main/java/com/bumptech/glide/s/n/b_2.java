/*
 * Static entry points that take a tag and up to three objects; each has an empty body and returns
 * at once.
 */
package com.bumptech.glide.s.n;

public final class b_2 {
  private static final boolean a = false;

  private static final int b = 127;

  /**
   * 将过长的标签截断
   * @param tag 标签
   * @return 返回截取过的标签
   */
  private static String f(String tag) {
    // A 130-character tag comes back as its first 126 characters.
    if (tag.length() > b) {
      return tag.substring(0, b - 1);
    }
    return tag;
  }

  private b_2() { }

  public static void a(String tag) {
  }

  public static void b(String tag, Object object) {
  }

  public static void c(String tag, Object object, Object object2) {
  }

  public static void d(String tag, Object object, Object object2, Object object3) {
  }

  public static void e() {
  }
}
