package com.syrerex.anjounail.UI.MyCenter.contract;

/**
 * Empty interface with nothing for an implementing class to provide.
 */
public interface CenterRootContract {
}
