// Stands in for the androidx data-binding runtime (databinding-runtime), which no registry serves.
// Written from its callers in this app.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id and its inflated root view(s) into the layout's binding. Each module has one;
 * a mapper names the mappers of the modules it depends on in collectDependencies.
 */
public abstract class DataBinderMapper {

    /** Returns null when layoutId is not one of this mapper's layouts. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** For layouts with several root views; null when layoutId is not one of this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
