package com.galnevik.zpzz.bean;

/**
 * The answer to binding a WeChat account to the wallet; only its success is read.
 */
public class WeixinBindingResponse {
}
