/*
 * OkHttp interceptor made only through its Builder. It keeps the Builder itself rather than copies
 * of its fields and reads them on every call, so a change to that Builder after build() affects an
 * interceptor already in use.
 */
package com.galnevik.mvvmhabit.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each request and its response to the Android log when loggable is set.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With logging off, the request passes on untouched and no time is measured.
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        Log.println(builder.priority, builder.requestTag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        // If proceed throws, the exception propagates and no response line is written.
        Response response = chain.proceed(request);
        // The elapsed time covers the rest of the chain, network included, using integer division:
        // 12,345,678 ns becomes "12ms".
        Log.println(builder.priority, builder.responseTag, "<-- " + response.code() + " " + request.url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** BASIC, the only level, is what intercept writes. */
        public Builder setLevel(Level level) {
            // The level is ignored; only the Builder is returned so calls can chain.
            return this;
        }

        /** An android.util.Log priority, e.g. 4 = INFO. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
