package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Video the community page or the favorites list asks to play. Read from the page's JSON and passed on as an intent extra.
 */
public class PlayVideoBean implements Serializable {
    private String movieId;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }
}
