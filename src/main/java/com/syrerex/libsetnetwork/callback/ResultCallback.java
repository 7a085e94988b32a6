/*
 * Generic listener that receives either a success value of type T or an error message.
 */
package com.syrerex.libsetnetwork.callback;

public interface ResultCallback<T> {
    public void onSuccess( T value );
    public void onError( String message );
}
