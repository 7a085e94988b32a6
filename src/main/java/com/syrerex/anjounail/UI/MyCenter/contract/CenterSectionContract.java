package com.syrerex.anjounail.UI.MyCenter.contract;

/**
 * Declares nothing; implementing it requires no methods beyond the class's own.
 */
public interface CenterSectionContract {
}
