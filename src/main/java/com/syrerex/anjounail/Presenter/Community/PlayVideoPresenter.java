package com.syrerex.anjounail.Presenter.Community;

import com.syrerex.anjounail.Presenter.Community.request.ImageRequests;

/**
 * What the video play page calls on its presenter (video detail, favorite, comment);
 * MovieTopicPresenter, which PlayVideoActivity creates, is one.
 */
public interface PlayVideoPresenter extends ImageRequests {
}
