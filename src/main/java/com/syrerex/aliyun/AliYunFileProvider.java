/*
 * An empty FileProvider subclass; all behavior comes from FileProvider itself.
 */
package com.syrerex.aliyun;

import androidx.core.content.FileProvider;

public class AliYunFileProvider extends FileProvider {
}
