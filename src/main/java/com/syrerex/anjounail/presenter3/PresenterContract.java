package com.syrerex.anjounail.presenter3;

/**
 * Marker interfaces the presenters of this package declare; none has methods.
 */
public interface PresenterContract {
    interface OrderView {
    }

    interface ProfileView {
    }

    interface AlbumView {
    }
}
