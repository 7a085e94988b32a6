package com.syrerex.anjounail.Api.MovieDetail;

/**
 * Id of the video.
 */
public class MovieDetailBody {
    private String movieId;

    public MovieDetailBody(String movieId) {
        this.movieId = movieId;
    }
}
