package com.galnevik.zpzz.app;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * App-wide values.
 */
public class Constants {

    /** The WeChat API that the login screen registers. */
    public static IWXAPI wx_api;
}
