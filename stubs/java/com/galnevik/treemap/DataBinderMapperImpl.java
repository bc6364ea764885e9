package com.galnevik.treemap;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): the data-binding mapper the app's
 * mapper lists for this module. The module has no bound layouts, so, like the MVVM base's, it maps nothing.
 */
public class DataBinderMapperImpl extends com.galnevik.mvvmhabit.DataBinderMapperImpl {
}
