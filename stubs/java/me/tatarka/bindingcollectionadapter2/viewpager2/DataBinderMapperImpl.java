package me.tatarka.bindingcollectionadapter2.viewpager2;

/**
 * Stand-in for the data-binding mapper of bindingcollectionadapter-viewpager2 4.0.0 (not on Maven
 * Central), which the app's mapper lists. Nothing here uses that module's layouts, so, like the MVVM
 * base's, it maps nothing.
 */
public class DataBinderMapperImpl extends com.galnevik.mvvmhabit.DataBinderMapperImpl {
}
