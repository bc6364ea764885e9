package unnamed;

/**
 * Passes only an index, so implementers look the item up in their own list.
 */
public interface ItemSelectedListener
    {
        /**
         * 监听item被选中
         *
         * @param index index 为item在list中的下标
         */
        void onItemSelected(int index);
    }
