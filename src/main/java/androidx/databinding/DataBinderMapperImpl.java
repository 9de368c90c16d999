package androidx.databinding;

/**
 * Normally generated into the app: the mapper DataBindingUtil instantiates in its static
 * initialiser. It merges the app's mapper, which in turn brings in the adapters library's one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adding the app's mapper here is what lets DataBindingUtil resolve the app's layouts.
        addMapper(new com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.DataBinderMapperImpl());
    }
}
