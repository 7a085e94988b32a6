package com.syrerex.anjounail.UI.MyCenter.contract;

/**
 * Empty contract with no methods, constants or nested types to implement.
 */
public interface CenterItemContract {
}
