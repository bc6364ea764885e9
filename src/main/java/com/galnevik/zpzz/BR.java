package com.galnevik.zpzz;

/**
 * Binding variable ids: the code passes 1 for viewModel as a number.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
