/*
 * Holds no state; it only inherits the lifecycle-scoped retention that ViewModel provides.
 */
package cn.norterex.tinkframe.module.wallpaper.viewModel;

import androidx.lifecycle.ViewModel;

public class WallpaperDetailViewModel extends ViewModel {
}
