/*
 * Tracks a one-based page index for paged loading. The constructor immediately requests page 1
 * through the given consumer. addData advances the index only after a full page arrives, and
 * loadMore either requests the current index or, when no pages remain, shows a toast and runs the
 * callback.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class PageLoader<T> {
    private int pageIndex = 1;
    private boolean hasMore;

    /**
     * 用于分页不能把所有数据列出加载的情况
     */
    public PageLoader(Consumer<Integer> pageCallback) {
        // This must be assigned before startLoad below, which calls the consumer right away.
        this.pageConsumer = pageCallback;
        hasMore = true;
        startLoad();
    }

    public void addData(List<T> list, int singlePageSize) {
        if (list == null || list.size() == 0) {
            // The message is skipped on page 1, so an empty first result shows no toast.
            if (pageIndex != 1) {
                ToastUtil.showShort("没有更多数据了");
            }
            hasMore = false;
            return;
        }
        // For example, 10 items with a page size of 20 stops paging, while exactly 20 moves on to
        // the next page.
        if (list.size() < singlePageSize) { //数据不够加载下一页的数量，说明没有更多了
            if (pageIndex != 1) {
                ToastUtil.showShort("没有更多数据了");
            }
            hasMore = false;
            return;
        }
        try {
            hasMore = true;
            pageIndex++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMore(Action callback) {
        try {
            if (hasMore) {
                // Any exception thrown by the consumer or the callback is printed, not rethrown.
                pageConsumer.accept(pageIndex);
            } else {
                ToastUtil.showShort("没有更多数据了");
                callback.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLoad() {
        hasMore = true;
        pageIndex = 1;
        try {
            pageConsumer.accept(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Consumer<Integer> pageConsumer;
}
