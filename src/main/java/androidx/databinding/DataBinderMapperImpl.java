package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by name; it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galnevik.zpzz.DataBinderMapperImpl());
    }
}
