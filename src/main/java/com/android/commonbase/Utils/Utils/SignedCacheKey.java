/*
 * Glide Key made of a source key plus a signature. Both feed the disk cache digest and both decide
 * equals and hashCode, so two instances match only when both parts match;
 * ImageLoader.getDiskCacheFile hashes one with SafeKeyGenerator to name a cache entry.
 */
package com.android.commonbase.Utils.Utils;

import java.security.MessageDigest;

public class SignedCacheKey implements com.bumptech.glide.load.Key {

    private final com.bumptech.glide.load.Key signature;
    private final com.bumptech.glide.load.Key sourceKey;

    public SignedCacheKey(com.bumptech.glide.load.Key sourceKey, com.bumptech.glide.load.Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The order is part of the key, source first and signature second; swapping the calls
        // yields a different digest and so a different cache entry name.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    public com.bumptech.glide.load.Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SignedCacheKey) {
            SignedCacheKey other = (SignedCacheKey) o;
            return sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }
}
