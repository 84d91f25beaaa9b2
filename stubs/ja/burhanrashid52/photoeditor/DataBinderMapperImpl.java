// Stands in for the data-binding mapper the androidx data-binding compiler generates for the
// library ja.burhanrashid52.photoeditor; this app binds none of that library's layouts.
package ja.burhanrashid52.photoeditor;

/**
 * Maps no layout and no variable, as the adapters library's mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
