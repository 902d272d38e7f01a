package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrarex.xkeeperMobile.DataBinderMapperImpl());
  }
}
