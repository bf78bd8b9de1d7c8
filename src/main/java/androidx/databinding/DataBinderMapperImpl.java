package androidx.databinding;

/** The app's mapper, as the data-binding compiler writes it: it hands on to the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nic.in.ppc.gpdp.DataBinderMapperImpl());
    }
}
