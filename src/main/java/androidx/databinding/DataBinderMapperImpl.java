/*
 * Registers this app's generated binding mapper with the merged mapper, so layout lookups for the
 * app's own layouts resolve through it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil uses: this app's mapper, joined by the library mappers
 * it names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.meldator.cleaning.DataBinderMapperImpl());
    }
}
