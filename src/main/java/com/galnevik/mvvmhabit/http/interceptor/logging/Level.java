package com.galnevik.mvvmhabit.http.interceptor.logging;

/**
 * How much LoggingInterceptor writes: BASIC is one line per request and one per response.
 */
public enum Level {
    BASIC
}
