/*
 * Request body for adding a video favorite; movieId is its only field.
 */
package com.syrerex.anjounail.Api.MovieFavorite;

/**
 * Id of the video.
 */
public class MovieFavoriteBody {
    private String movieId;

    public MovieFavoriteBody(String movieId) {
        this.movieId = movieId;
    }
}
