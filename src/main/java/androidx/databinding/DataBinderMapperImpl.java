package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; the data-binding compiler generates it for
 * an app. It hands every layout to the app's mapper, which collects the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obdavex.DataBinderMapperImpl());
  }
}
