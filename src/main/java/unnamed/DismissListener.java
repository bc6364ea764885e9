package unnamed;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface DismissListener {
    /**
     * 关闭时回调方法
     * @param obj 传入对象
     * */
    void onDismiss(Object obj);
}
