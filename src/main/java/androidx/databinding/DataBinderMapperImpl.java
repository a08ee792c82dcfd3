// Data binding's build-generated glue, written by hand (no Android Gradle plugin here): DataBindingUtil loads it by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app package's mapper; MergedDataBinderMapper asks each added mapper in turn
        // when resolving a layout.
        addMapper(new com.jalbelio.quickq.DataBinderMapperImpl());
    }
}
