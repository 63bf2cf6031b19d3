package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges this app's mapper, which brings the library
 * mappers in through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evrezo.platform.DataBinderMapperImpl());
  }
}
