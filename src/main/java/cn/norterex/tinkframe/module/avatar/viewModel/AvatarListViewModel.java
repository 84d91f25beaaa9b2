/*
 * An empty ViewModel subclass that declares no state or behaviour.
 */
package cn.norterex.tinkframe.module.avatar.viewModel;

import androidx.lifecycle.ViewModel;

public class AvatarListViewModel extends ViewModel {
}
