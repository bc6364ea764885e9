package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Description: 能消耗back键的事件
 */
public interface BackPressLifecycleOwner extends LifecycleOwner {

    /**
     * @return 一个生命周期
     */
    @Override
    Lifecycle getLifecycle();

    /**
     * @return 返回键事件的分发器
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
