package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this exact name. It merges the app's mapper, which
 * itself brings in the base adapters mapper of the data binding library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalmenex.pacd.DataBinderMapperImpl());
    }
}
