/*
 * An empty interface with no members, so implementing it requires no methods.
 */
package com.syrerex.anjounail.Presenter.Community.request;

public interface CommunityRequestState {
}
