/*
 * Integer constants 1 to 3 for telling adapter item kinds apart.
 */
package com.android.commonbase.adapter;

public class ItemType {
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
}
