/*
 * Declares an empty public class with no members of its own.
 */
package com.android.commonbase.Utils.Utils;

public class Placeholder {
}
