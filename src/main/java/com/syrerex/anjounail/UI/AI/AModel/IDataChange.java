/*
 * A single-method listener that receives an image path together with its width and height as ints.
 */
package com.syrerex.anjounail.UI.AI.AModel;

/**
 * 功能描述：图片尺寸改变回调
 */
public interface IDataChange {
   void onSizeChange(String imagePath, int width, int height);
}
