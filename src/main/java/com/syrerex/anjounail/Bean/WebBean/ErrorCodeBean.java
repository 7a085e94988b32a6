package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Error the community page reports; its content is not read. Read from the page's JSON and passed on as an intent extra.
 */
public class ErrorCodeBean implements Serializable {
}
