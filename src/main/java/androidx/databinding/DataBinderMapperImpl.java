package androidx.databinding;

/**
 * The app-level mapper: the app's own, which reaches the core's and the base adapters' through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanneno.coletorvirtual.DataBinderMapperImpl());
  }
}
