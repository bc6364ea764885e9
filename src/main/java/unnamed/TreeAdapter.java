/*
 * Builds the views a family-tree view shows for its nodes. setTreeModel stores the model and runs
 * the data-changed runnable so the tree view can rebuild. onCreateViewHolder then wraps each
 * node's view, together with the node, in an ExpandableHolder. A node's view is either an
 * invisible placeholder or a row of one or two boxes made by member, whose click handlers report
 * back through the item listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevik.treemap.model.NodeModel;
import com.galnevik.treemap.model.TreeModel;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;

/**
 * Makes the family tree's node views. A member's card shows the avatar and name on a background
 * that tells man (blue), woman (pink) and deceased (grey) apart, with a blue edge when the member
 * is bound to an app user; a man with a wife shows her card beside his. Tapping a card tells the
 * item listener the node and 1 for the member or 2 for his wife. The synthetic root
 * (rootShow) gets an empty, hidden view.
 */
public class TreeAdapter {

    public interface OnItemListener {
        void onItemClick(View view, NodeModel<FamilyDetailsResponse.UserItemDTO> node, int position);
    }

    private final Context context;
    private TreeModel<FamilyDetailsResponse.UserItemDTO> treeModel;
    private OnItemListener onItemListener;
    private Runnable onDataChangedListener;

    public TreeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The runnable fires only if it was set before the model; setting it later does not replay an
     * earlier model.
     */
    public void setTreeModel(TreeModel<FamilyDetailsResponse.UserItemDTO> treeModel) {
        this.treeModel = treeModel;
        if (onDataChangedListener != null) {
            onDataChangedListener.run();
        }
    }

    public TreeModel<FamilyDetailsResponse.UserItemDTO> getTreeModel() {
        return treeModel;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /** The tree view listens here for a new model. */
    public void setOnDataChangedListener(Runnable onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public ExpandableHolder<FamilyDetailsResponse.UserItemDTO> onCreateViewHolder(ViewGroup parent, NodeModel<FamilyDetailsResponse.UserItemDTO> node) {
        FamilyDetailsResponse.UserItemDTO item = node.getValue();
        // Boolean.TRUE.equals treats a null rootShow as false, so such a node gets a normal card.
        if (Boolean.TRUE.equals(item.getRootShow())) {
            View hidden = new View(context);
            hidden.setVisibility(View.INVISIBLE);
            return new ExpandableHolder<>(hidden, node);
        }
        LinearLayout card = new LinearLayout(context);
        // Gender, alive and bound each mean true only at 1; any other value gives a woman's,
        // deceased or unbound box. For example, gender 2 with ifAlive 1 gives pink.
        card.addView(member(node, 1, item.getName(), item.getImgUrl(), item.getGender() == 1, item.getIfAlive() == 1, item.getIfBindRegister() == 1));
        // A wifeUserId of 0 means no wife box is added.
        if (item.getWifeUserId() != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            // The wife box is always passed male false, so it is pink when alive and grey
            // otherwise, and it sits 4dp to the right of his.
            card.addView(member(node, 2, item.getWifeName(), item.getWifeUrl(), false, item.getIfWifeAlive() == 1, item.getIfWifeBindRegister() == 1), params);
        }
        return new ExpandableHolder<>(card, node);
    }

    private View member(NodeModel<FamilyDetailsResponse.UserItemDTO> node, int position, String name, String imgUrl, boolean male, boolean alive, boolean bound) {
        // Pixels per dp; for example, 3 on a 3.0 density screen makes the padding 18px and the
        // avatar 132px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(6 * dp, 6 * dp, 6 * dp, 6 * dp);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * dp);
        // Being deceased is tested first, so a deceased man is grey, not blue.
        background.setColor(!alive ? 0xFFE0E0E0 : male ? 0xFFDCEBF7 : 0xFFFBE3EA);
        // Unbound boxes still get a 2dp stroke, only transparent, so bound and unbound boxes are
        // the same size.
        background.setStroke(2 * dp, bound ? 0xFF055287 : 0x00000000);
        box.setBackground(background);

        ImageView avatar = new ImageView(context);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFBDBDBD);
        // The grey oval shows while the avatar loads and stays there if loading fails.
        Glide.with(context).load(imgUrl).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(avatar);
        box.addView(avatar, new LinearLayout.LayoutParams(44 * dp, 44 * dp));

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextColor(0xFF333333);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setGravity(Gravity.CENTER);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        // A fixed 56dp width with one ellipsized line keeps long names from widening the box.
        box.addView(nameView, new LinearLayout.LayoutParams(56 * dp, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The listener is read at tap time, so one set after the views were built still gets the
        // taps.
        box.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onItemClick(v, node, position);
            }
        });
        return box;
    }
}
