package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: it delegates to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dradeza.lexinglejian.DataBinderMapperImpl());
  }
}
