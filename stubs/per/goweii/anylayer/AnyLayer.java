// Stand-in for per.goweii.anylayer.AnyLayer (the AnyLayer dialog library): the entry point that
// makes a DialogLayer for the Activity behind the given context.
package per.goweii.anylayer;

import android.content.Context;

import per.goweii.anylayer.dialog.DialogLayer;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
