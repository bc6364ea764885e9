/*
 * Binds a family editing screen: the father, the mother, the user, a spouse and ten child slots,
 * each drawn from observable fields on a MyFamilyAddVM. The constructor finds every view through
 * ViewDataBinding.mapBindings, stores them, then calls invalidateAll to schedule the first pass.
 * Observable-field callbacks, setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads the view model,
 * registers listeners on the fields it reads, and updates only the view groups whose bits were
 * set. The bit layout links these methods, so a new field needs a new bit in each of them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyAddVM;

import java.util.List;

/**
 * The image views, the parents1Layout and ourself1Layout fields and mViewModel that are used here
 * but not declared here belong to MyFamilyAddBaseBinding, which receives them through the super
 * call in the private constructor.
 */
public class MyFamilyAddBinding extends MyFamilyAddBaseBinding {

    /**
     * Null means mapBindings tracks no included layouts; the toolbar in slot 56 is instead bound
     * by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings finds by id and not
     * by binding tag; the static block below fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits set outside executeBindings: 0x1 father, 0x2 children list, 0x4 spouse, 0x8 mother,
     * 0x10 self, 0x20 view model replaced, 0x40 full invalidation. Higher bits appear only on the
     * local copy inside executeBindings. The -1 start sets every bit, but invalidateAll overwrites
     * it with 0x40 before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Overflow word for bits that do not fit in mDirtyFlags. Outside executeBindings it is only
     * ever reset to 0, so only the local copy ever holds bits.
     */
    private long mDirtyFlags1 = -1L;

    /**
     * Slot 0 of the bindings array, the root of the inflated layout.
     */
    private final LinearLayout rootLayout;
    private final TextView ourself1Text;
    private final RelativeLayout ourself2Layout;
    private final ImageView ourself2Badge;
    private final TextView ourself2Text;
    private final RelativeLayout family0Layout;
    private final RelativeLayout family0Badge;
    private final TextView family0Text;
    private final RelativeLayout family1Layout;
    private final RelativeLayout family1Badge;
    private final TextView family1Text;
    private final RelativeLayout family2Layout;
    private final RelativeLayout family2Badge;
    private final TextView family2Text;
    private final RelativeLayout family3Layout;
    private final ImageView parents1Badge;
    private final RelativeLayout family3Badge;
    private final TextView family3Text;
    private final RelativeLayout family4Layout;
    private final RelativeLayout family4Badge;
    private final TextView family4Text;
    private final RelativeLayout family5Layout;
    private final RelativeLayout family5Badge;
    private final TextView family5Text;
    private final TextView parents1Text;
    private final RelativeLayout family6Layout;
    private final RelativeLayout family6Badge;
    private final TextView family6Text;
    private final RelativeLayout family7Layout;
    private final RelativeLayout family7Badge;
    private final TextView family7Text;
    private final RelativeLayout family8Layout;
    private final RelativeLayout parents2Layout;
    private final RelativeLayout family8Badge;
    private final TextView family8Text;
    private final RelativeLayout family9Layout;
    private final RelativeLayout family9Badge;
    private final TextView family9Text;
    private final ImageView parents2Badge;
    private final TextView parents2Text;

    static {
        // These slots, 57 and 58, are the first and the sixteenth view arguments in the super
        // call.
        sViewsWithIds.put(R.id.owner_layout, 57);
        sViewsWithIds.put(R.id.scroll, 58);
    }

    public MyFamilyAddBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 59-slot array, indices 0 to 58, which the
        // private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private MyFamilyAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can track at once; executeBindings
        // registers them under local ids 0 to 4. A wrong cast here fails with ClassCastException
        // when the layout and these indices disagree.
        super(bindingComponent, root, 5, (ImageView) bindings[57], (ImageView) bindings[17], (ImageView) bindings[53],
                (ImageView) bindings[21], (ImageView) bindings[25], (ImageView) bindings[29], (ImageView) bindings[33],
                (ImageView) bindings[37], (ImageView) bindings[41], (ImageView) bindings[45], (ImageView) bindings[49],
                (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[13],
                (LinearLayout) bindings[58], (RelativeLayout) bindings[1], (RelativeLayout) bindings[9]);
        // Clears the binding tags that mapBindings used to locate each view, so those tags do not
        // stay on the views.
        family0Image.setTag(null);
        family9Image.setTag(null);
        family1Image.setTag(null);
        family2Image.setTag(null);
        family3Image.setTag(null);
        family4Image.setTag(null);
        family5Image.setTag(null);
        family6Image.setTag(null);
        family7Image.setTag(null);
        family8Image.setTag(null);
        parents1Image.setTag(null);
        parents2Image.setTag(null);
        ourself1Image.setTag(null);
        ourself2Image.setTag(null);
        // Slot 56 can be empty when the layout lacks the toolbar. The toolbar binding is created
        // here but no reference to it is kept.
        if (bindings[56] != null) {
            IncludeToolbarBinding.bind((View) bindings[56]);
        }
        // Each field below is taken from its fixed slot and then has its binding tag cleared, in
        // the same way as the base-class image views above.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ourself1Text = (TextView) bindings[11];
        this.ourself1Text.setTag(null);
        this.ourself2Layout = (RelativeLayout) bindings[12];
        this.ourself2Layout.setTag(null);
        this.ourself2Badge = (ImageView) bindings[14];
        this.ourself2Badge.setTag(null);
        this.ourself2Text = (TextView) bindings[15];
        this.ourself2Text.setTag(null);
        this.family0Layout = (RelativeLayout) bindings[16];
        this.family0Layout.setTag(null);
        this.family0Badge = (RelativeLayout) bindings[18];
        this.family0Badge.setTag(null);
        this.family0Text = (TextView) bindings[19];
        this.family0Text.setTag(null);
        this.family1Layout = (RelativeLayout) bindings[20];
        this.family1Layout.setTag(null);
        this.family1Badge = (RelativeLayout) bindings[22];
        this.family1Badge.setTag(null);
        this.family1Text = (TextView) bindings[23];
        this.family1Text.setTag(null);
        this.family2Layout = (RelativeLayout) bindings[24];
        this.family2Layout.setTag(null);
        this.family2Badge = (RelativeLayout) bindings[26];
        this.family2Badge.setTag(null);
        this.family2Text = (TextView) bindings[27];
        this.family2Text.setTag(null);
        this.family3Layout = (RelativeLayout) bindings[28];
        this.family3Layout.setTag(null);
        this.parents1Badge = (ImageView) bindings[3];
        this.parents1Badge.setTag(null);
        this.family3Badge = (RelativeLayout) bindings[30];
        this.family3Badge.setTag(null);
        this.family3Text = (TextView) bindings[31];
        this.family3Text.setTag(null);
        this.family4Layout = (RelativeLayout) bindings[32];
        this.family4Layout.setTag(null);
        this.family4Badge = (RelativeLayout) bindings[34];
        this.family4Badge.setTag(null);
        this.family4Text = (TextView) bindings[35];
        this.family4Text.setTag(null);
        this.family5Layout = (RelativeLayout) bindings[36];
        this.family5Layout.setTag(null);
        this.family5Badge = (RelativeLayout) bindings[38];
        this.family5Badge.setTag(null);
        this.family5Text = (TextView) bindings[39];
        this.family5Text.setTag(null);
        this.parents1Text = (TextView) bindings[4];
        this.parents1Text.setTag(null);
        this.family6Layout = (RelativeLayout) bindings[40];
        this.family6Layout.setTag(null);
        this.family6Badge = (RelativeLayout) bindings[42];
        this.family6Badge.setTag(null);
        this.family6Text = (TextView) bindings[43];
        this.family6Text.setTag(null);
        this.family7Layout = (RelativeLayout) bindings[44];
        this.family7Layout.setTag(null);
        this.family7Badge = (RelativeLayout) bindings[46];
        this.family7Badge.setTag(null);
        this.family7Text = (TextView) bindings[47];
        this.family7Text.setTag(null);
        this.family8Layout = (RelativeLayout) bindings[48];
        this.family8Layout.setTag(null);
        this.parents2Layout = (RelativeLayout) bindings[5];
        this.parents2Layout.setTag(null);
        this.family8Badge = (RelativeLayout) bindings[50];
        this.family8Badge.setTag(null);
        this.family8Text = (TextView) bindings[51];
        this.family8Text.setTag(null);
        this.family9Layout = (RelativeLayout) bindings[52];
        this.family9Layout.setTag(null);
        this.family9Badge = (RelativeLayout) bindings[54];
        this.family9Badge.setTag(null);
        this.family9Text = (TextView) bindings[55];
        this.family9Text.setTag(null);
        this.parents2Badge = (ImageView) bindings[7];
        this.parents2Badge.setTag(null);
        this.parents2Text = (TextView) bindings[8];
        this.parents2Text.setTag(null);
        // These two layouts are base-class fields. They get their tags cleared here, and
        // executeBindings later receives their click commands.
        parents1Layout.setTag(null);
        ourself1Layout.setTag(null);
        // Ties this binding to the root view, so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Must stay last, after every field is assigned, because it schedules the first
        // executeBindings pass that touches these views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlags1 != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
            mDirtyFlags1 = 0L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Both words are copied and cleared under one lock. A change that arrives while this
        // method runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = this.mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // Read once, so a setViewModel call during this pass cannot mix two models. With a null
        // view model, every field, name, URL and command stays null and every badge uses its
        // unbound resource.
        MyFamilyAddVM viewModel = mViewModel;
        // Stays null. It is the fallback URL for an absent family9 entry.
        String noUrl = null;
        MyFamilyResponse.UserDTO family0 = null;
        MyFamilyResponse.UserDTO family1 = null;
        MyFamilyResponse.UserDTO family2 = null;
        MyFamilyResponse.UserDTO family3 = null;
        MyFamilyResponse.UserDTO family4 = null;
        MyFamilyResponse.UserDTO family5 = null;
        MyFamilyResponse.UserDTO family6 = null;
        MyFamilyResponse.UserDTO family7 = null;
        MyFamilyResponse.UserDTO family8 = null;
        MyFamilyResponse.UserDTO family9 = null;
        boolean family0Null = false;
        boolean family1Null = false;
        boolean family2Null = false;
        boolean family3Null = false;
        boolean family4Null = false;
        boolean family5Null = false;
        boolean family6Null = false;
        boolean family7Null = false;
        boolean family8Null = false;
        boolean family9Null = false;
        // Zero only while the family group is not dirty. In that case the gate around the
        // setMipmapBg calls also skips them, so 0 is never applied.
        int family0BadgeRes = 0;
        int family1BadgeRes = 0;
        int family2BadgeRes = 0;
        int family3BadgeRes = 0;
        int family4BadgeRes = 0;
        int family5BadgeRes = 0;
        int family6BadgeRes = 0;
        int family7BadgeRes = 0;
        int family8BadgeRes = 0;
        int family9BadgeRes = 0;
        BindingCommand parents1Click = null;
        BindingCommand parents2Click = null;
        BindingCommand ourself1Click = null;
        BindingCommand ourself2Click = null;
        BindingCommand family0Click = null;
        BindingCommand family1Click = null;
        BindingCommand family2Click = null;
        BindingCommand family3Click = null;
        BindingCommand family4Click = null;
        BindingCommand family5Click = null;
        BindingCommand family6Click = null;
        BindingCommand family7Click = null;
        BindingCommand family8Click = null;
        BindingCommand family9Click = null;
        String parents1Url = null;
        String parents1Name = null;
        int parents1BadgeRes = 0;
        String parents2Url = null;
        String parents2Name = null;
        int parents2BadgeRes = 0;
        String ourself1Url = null;
        String ourself1Name = null;
        String ourself2Url = null;
        String ourself2Name = null;
        int ourself2BadgeRes = 0;

        // 0x7f covers all seven change bits. If none is set, the view model is not read at all.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Commands are re-read only when the view model is replaced or everything is
            // invalidated. A change inside one observable field does not touch the click handlers.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                ourself2Click = viewModel.editSpouseCommand;
                family1Click = viewModel.editChild1Command;
                family5Click = viewModel.editChild5Command;
                family8Click = viewModel.editChild8Command;
                parents1Click = viewModel.editFatherCommand;
                family0Click = viewModel.editChild0Command;
                family6Click = viewModel.editChild6Command;
                family3Click = viewModel.editChild3Command;
                ourself1Click = viewModel.editSelfCommand;
                parents2Click = viewModel.editMotherCommand;
                family9Click = viewModel.editChild9Command;
                family7Click = viewModel.editChild7Command;
                family2Click = viewModel.editChild2Command;
                family4Click = viewModel.editChild4Command;
            }
            // 0x61 combines the father-field bit with the view-model and invalidate bits, so a new
            // view model also re-reads the father.
            long parents1Flags = dirtyFlags & 0x61L;
            if (parents1Flags != 0L) {
                ObservableField<MyFamilyResponse.UserDTO> parents1Field = viewModel != null ? viewModel.fatherInfo : null;
                // Registers a listener on the current field under local id 0 and drops the one on
                // any earlier field for that id. A null field leaves nothing registered, so a
                // later change cannot trigger onChangeViewModelParents1.
                updateRegistration(0, parents1Field);
                MyFamilyResponse.UserDTO parents1 = parents1Field != null ? parents1Field.get() : null;
                int parents1IfBind;
                if (parents1 != null) {
                    parents1Url = parents1.getImgUrl();
                    parents1Name = parents1.getName();
                    // When no father is present, ifBind falls back to 0 and name and URL stay
                    // null, so the text is cleared and the image gets a null URL.
                    parents1IfBind = parents1.getIfBind();
                } else {
                    parents1IfBind = 0;
                }
                // Only exactly 1 counts as bound. Values such as 0 or 2, or a missing person,
                // select the unbound badge.
                boolean parents1Bound = parents1IfBind == 1;
                if (parents1Flags != 0L) {
                    if (parents1Bound) {
                        dirtyFlags1 |= 0x100L;
                    } else {
                        dirtyFlags1 |= 0x80L;
                    }
                }
                // For example, a father whose getIfBind returns 1 gets
                // R.mipmap.badge_parent_bound, and any other value gets
                // R.mipmap.badge_parent_unbound.
                parents1BadgeRes = parents1Bound ? R.mipmap.badge_parent_bound : R.mipmap.badge_parent_unbound;
            }
            long familyFlags = dirtyFlags & 0x62L;
            if (familyFlags != 0L) {
                // The children list shares local id 1 and the single dirty bit 0x2, so changing
                // any child rebinds all ten child slots.
                ObservableField<List<MyFamilyResponse.UserDTO>> familyField = viewModel != null ? viewModel.childrenField : null;
                updateRegistration(1, familyField);
                List<MyFamilyResponse.UserDTO> familyList = familyField != null ? familyField.get() : null;
                // The list must hold at least ten entries. A shorter list makes get throw
                // IndexOutOfBoundsException, while a null list leaves every child null. Entries
                // past index 9 are ignored.
                if (familyList != null) {
                    family3 = familyList.get(3);
                    family7 = familyList.get(7);
                    family2 = familyList.get(2);
                    family6 = familyList.get(6);
                    family8 = familyList.get(8);
                    family1 = familyList.get(1);
                    family5 = familyList.get(5);
                    family0 = familyList.get(0);
                    family9 = familyList.get(9);
                    family4 = familyList.get(4);
                }
                // A null entry marks an empty slot. The name and URL chosen further down depend on
                // these flags.
                family3Null = family3 == null;
                family7Null = family7 == null;
                family2Null = family2 == null;
                family6Null = family6 == null;
                family8Null = family8 == null;
                family1Null = family1 == null;
                family5Null = family5 == null;
                family0Null = family0 == null;
                family9Null = family9 == null;
                family4Null = family4 == null;
                // Flag bits select which name/image values are read further below
                if (familyFlags != 0L) {
                    // When family3 exists, its two bits are set and later allow getName and
                    // getImgUrl to be called on it. When it is null, those two bits stay clear, so
                    // neither getter is reached on the null entry.
                    if (family3Null) {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 0x4000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 0x2000000000000000L;
                    }
                }
                // This re-test of 0x62 always passes inside this block, because dirtyFlags only
                // gains bits here. The same holds for each repeat below.
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family7Null) {
                        dirtyFlags = dirtyFlags | 0x40000000000000L | 288230376151711744L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000000000L | 144115188075855872L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family2Null) {
                        dirtyFlags = dirtyFlags | 0x4000L | 17592186044416L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 8796093022208L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family6Null) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 140737488355328L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family8Null) {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x1000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000000000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family1Null) {
                        dirtyFlags = dirtyFlags | 0x400000000L | 70368744177664L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000000L | 35184372088832L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family5Null) {
                        dirtyFlags = dirtyFlags | 0x100000L | 4294967296L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 2147483648L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family0Null) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 1073741824L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 536870912L;
                    }
                }
                // For family9 the name bit, 0x20000, lives in dirtyFlags but the URL bit, 8, lives
                // in dirtyFlags1. The URL read further down therefore tests the second word.
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family9Null) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags1 |= 16L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags1 |= 8L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family4Null) {
                        dirtyFlags = dirtyFlags | 0x100L | 1125899906842624L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 562949953421312L;
                    }
                }
                // A missing child counts as ifBind 0, which makes it unbound in the checks below.
                int family3IfBind = family3 != null ? family3.getIfBind() : 0;
                int family7IfBind = family7 != null ? family7.getIfBind() : 0;
                int family2IfBind = family2 != null ? family2.getIfBind() : 0;
                int family6IfBind = family6 != null ? family6.getIfBind() : 0;
                int family8IfBind = family8 != null ? family8.getIfBind() : 0;
                int family1IfBind = family1 != null ? family1.getIfBind() : 0;
                int family5IfBind = family5 != null ? family5.getIfBind() : 0;
                int family0IfBind = family0 != null ? family0.getIfBind() : 0;
                int family9IfBind = family9 != null ? family9.getIfBind() : 0;
                int family4IfBind = family4 != null ? family4.getIfBind() : 0;
                boolean family3Bound = family3IfBind == 1;
                boolean family7Bound = family7IfBind == 1;
                boolean family2Bound = family2IfBind == 1;
                boolean family6Bound = family6IfBind == 1;
                boolean family8Bound = family8IfBind == 1;
                boolean family1Bound = family1IfBind == 1;
                boolean family5Bound = family5IfBind == 1;
                boolean family0Bound = family0IfBind == 1;
                boolean family9Bound = family9IfBind == 1;
                boolean family4Bound = family4IfBind == 1;
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family3Bound ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family7Bound ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (family2Bound) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family6Bound ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family8Bound ? 72057594037927936L : 36028797018963968L;
                }
                long familyFlagsAfter = dirtyFlags & 0x62L;
                if (familyFlagsAfter != 0L) {
                    dirtyFlags1 |= family1Bound ? 4L : 2L;
                }
                if (familyFlagsAfter != 0L) {
                    dirtyFlags |= family5Bound ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family0Bound ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family9Bound ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= family4Bound ? 268435456L : 134217728L;
                }
                // Every child uses the family badge pair. For example, a child with ifBind 1 gets
                // R.mipmap.badge_family_bound, and an empty slot or ifBind 0 gets
                // R.mipmap.badge_family_unbound.
                family3BadgeRes = family3Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family7BadgeRes = family7Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family2BadgeRes = family2Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family6BadgeRes = family6Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family8BadgeRes = family8Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family1BadgeRes = family1Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family5BadgeRes = family5Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family0BadgeRes = family0Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family9BadgeRes = family9Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
                family4BadgeRes = family4Bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound;
            }
            // 0x64 is the spouse-field bit plus the view-model and invalidate bits, and local id 2
            // is registered for the spouse field.
            long ourself2Flags = dirtyFlags & 0x64L;
            if (ourself2Flags != 0L) {
                ObservableField<MyFamilyResponse.UserDTO> ourself2Field = viewModel != null ? viewModel.spouseInfo : null;
                updateRegistration(2, ourself2Field);
                MyFamilyResponse.UserDTO ourself2 = ourself2Field != null ? ourself2Field.get() : null;
                int ourself2IfBind;
                if (ourself2 != null) {
                    ourself2Name = ourself2.getName();
                    ourself2Url = ourself2.getImgUrl();
                    ourself2IfBind = ourself2.getIfBind();
                } else {
                    ourself2IfBind = 0;
                }
                boolean ourself2Bound = ourself2IfBind == 1;
                if (ourself2Flags != 0L) {
                    dirtyFlags |= ourself2Bound ? 4096L : 2048L;
                }
                // The spouse badge uses the parent badge pair, not the family pair used by the
                // children.
                ourself2BadgeRes = ourself2Bound ? R.mipmap.badge_parent_bound : R.mipmap.badge_parent_unbound;
            }
            // 0x68 is the mother-field bit plus the view-model and invalidate bits, and local id 3
            // is registered for the mother field.
            long parents2Flags = dirtyFlags & 0x68L;
            if (parents2Flags != 0L) {
                ObservableField<MyFamilyResponse.UserDTO> parents2Field = viewModel != null ? viewModel.motherInfo : null;
                updateRegistration(3, parents2Field);
                MyFamilyResponse.UserDTO parents2 = parents2Field != null ? parents2Field.get() : null;
                int parents2IfBind;
                if (parents2 != null) {
                    parents2IfBind = parents2.getIfBind();
                    parents2Name = parents2.getName();
                    parents2Url = parents2.getImgUrl();
                } else {
                    parents2IfBind = 0;
                }
                boolean parents2Bound = parents2IfBind == 1;
                if (parents2Flags != 0L) {
                    // The mother's bound state is recorded in the overflow word; the badge itself
                    // comes from the line below.
                    dirtyFlags1 |= parents2Bound ? 64L : 32L;
                }
                parents2BadgeRes = parents2Bound ? R.mipmap.badge_parent_bound : R.mipmap.badge_parent_unbound;
            }
            // 0x70 is the self-field bit plus the view-model and invalidate bits. Self has no
            // badge, so getIfBind is never read for it.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<MyFamilyResponse.UserDTO> ourself1Field = viewModel != null ? viewModel.selfInfo : null;
                updateRegistration(4, ourself1Field);
                MyFamilyResponse.UserDTO ourself1 = ourself1Field != null ? ourself1Field.get() : null;
                if (ourself1 != null) {
                    ourself1Name = ourself1.getName();
                    ourself1Url = ourself1.getImgUrl();
                }
            }
        }
        // Each child value is read only when its selecting bit was set by a non-null entry in this
        // pass. Otherwise it stays null, and the null check guards the entries that were not
        // assigned.
        String family8NameValue = (dirtyFlags & 0x800000000000000L) != 0L && family8 != null ? family8.getName() : null;
        String family9NameValue = (dirtyFlags & 0x20000L) != 0L && family9 != null ? family9.getName() : null;
        String family5UrlValue = (dirtyFlags & 0x80000L) != 0L && family5 != null ? family5.getImgUrl() : null;
        String family1NameValue = (dirtyFlags & 0x200000000L) != 0L && family1 != null ? family1.getName() : null;
        String family3UrlValue = (dirtyFlags & 0x2000000000000000L) != 0L && family3 != null ? family3.getImgUrl() : null;
        String family7NameValue = (dirtyFlags & 0x20000000000000L) != 0L && family7 != null ? family7.getName() : null;
        String family0UrlValue = (dirtyFlags & 0x20000000L) != 0L && family0 != null ? family0.getImgUrl() : null;
        String family4NameValue = (dirtyFlags & 0x80L) != 0L && family4 != null ? family4.getName() : null;
        String family4UrlValue = (dirtyFlags & 0x2000000000000L) != 0L && family4 != null ? family4.getImgUrl() : null;
        String family0NameValue = (dirtyFlags & 0x2000000L) != 0L && family0 != null ? family0.getName() : null;
        String family1UrlValue = (dirtyFlags & 0x200000000000L) != 0L && family1 != null ? family1.getImgUrl() : null;
        String family8UrlValue = (dirtyFlags & 0x200000L) != 0L && family8 != null ? family8.getImgUrl() : null;
        String family7UrlValue = (dirtyFlags & 0x200000000000000L) != 0L && family7 != null ? family7.getImgUrl() : null;
        String family3NameValue = (dirtyFlags & 0x2000000000L) != 0L && family3 != null ? family3.getName() : null;
        String family5NameValue = (dirtyFlags & 0x80000000L) != 0L && family5 != null ? family5.getName() : null;
        String family6UrlValue = (dirtyFlags & 0x800000000L) != 0L && family6 != null ? family6.getImgUrl() : null;
        String family6NameValue = (dirtyFlags & 0x800000000000L) != 0L && family6 != null ? family6.getName() : null;
        String family2NameValue = (dirtyFlags & 0x80000000000L) != 0L && family2 != null ? family2.getName() : null;
        String family9UrlValue = (dirtyFlags1 & 8L) != 0L && family9 != null ? family9.getImgUrl() : null;
        String family2UrlValue = (dirtyFlags & 0x2000L) != 0L && family2 != null ? family2.getImgUrl() : null;
        // Re-derived after the family block, which adds only higher bits, so it equals the 0x62
        // test made when entering that block.
        long familyDirty = dirtyFlags & 0x62L;
        String family0Name = null;
        String family1Name = null;
        String family2Name = null;
        String family3Name = null;
        String family4Name = null;
        String family5Name = null;
        String family6Name = null;
        String family7Name = null;
        String family8Name = null;
        String family9Name = null;
        String family0Url = null;
        String family1Url = null;
        String family2Url = null;
        String family3Url = null;
        String family4Url = null;
        String family5Url = null;
        String family6Url = null;
        String family7Url = null;
        String family8Url = null;
        String family9Url = null;
        if (familyDirty != 0L) {
            // Rule for every slot: an empty slot shows "" as its name and a null URL. A present
            // child passes on whatever getName and getImgUrl return, which may themselves be null.
            family4Name = family4Null ? "" : family4NameValue;
            family2Url = family2Null ? null : family2UrlValue;
            family9Name = family9Null ? "" : family9NameValue;
            family5Url = family5Null ? null : family5UrlValue;
            family8Url = family8Null ? null : family8UrlValue;
            family0Name = family0Null ? "" : family0NameValue;
            family0Url = family0Null ? null : family0UrlValue;
            family5Name = family5Null ? "" : family5NameValue;
            family1Name = family1Null ? "" : family1NameValue;
            family6Url = family6Null ? null : family6UrlValue;
            family2Name = family2Null ? "" : family2NameValue;
            family1Url = family1Null ? null : family1UrlValue;
            family4Url = family4Null ? null : family4UrlValue;
            family7Url = family7Null ? null : family7UrlValue;
            family3Url = family3Null ? null : family3UrlValue;
            // Same rule as the other slots, written with the test reversed: a present family9
            // gives its URL, and an empty one gives noUrl, which is null.
            family9Url = !family9Null ? family9UrlValue : noUrl;
            family7Name = family7Null ? "" : family7NameValue;
            family8Name = family8Null ? "" : family8NameValue;
            family3Name = family3Null ? "" : family3NameValue;
            family6Name = family6Null ? "" : family6NameValue;
        }
        // All ten image, badge and text views are rewritten together, even when only one child
        // changed, because the list has one shared dirty bit.
        if (familyDirty != 0L) {
            // Each URL goes to ImageBindingAdapter.setImagecircl with 0 as the third argument. A
            // null URL is passed as is for empty slots.
            ImageBindingAdapter.setImagecircl(this.family0Image, family0Url, 0);
            ImageBindingAdapter.setImagecircl(family9Image, family9Url, 0);
            ImageBindingAdapter.setImagecircl(family1Image, family1Url, 0);
            ImageBindingAdapter.setImagecircl(family2Image, family2Url, 0);
            ImageBindingAdapter.setImagecircl(family3Image, family3Url, 0);
            ImageBindingAdapter.setImagecircl(family4Image, family4Url, 0);
            ImageBindingAdapter.setImagecircl(family5Image, family5Url, 0);
            ImageBindingAdapter.setImagecircl(family6Image, family6Url, 0);
            ImageBindingAdapter.setImagecircl(family7Image, family7Url, 0);
            ImageBindingAdapter.setImagecircl(family8Image, family8Url, 0);
            // Badges are RelativeLayouts here, so the resource chosen above goes through
            // setMipmapBg rather than an image source.
            ImageBindingAdapter.setMipmapBg(family0Badge, family0BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family0Text, family0Name);
            ImageBindingAdapter.setMipmapBg(family1Badge, family1BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family1Text, family1Name);
            ImageBindingAdapter.setMipmapBg(family2Badge, family2BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family2Text, family2Name);
            ImageBindingAdapter.setMipmapBg(family3Badge, family3BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family3Text, family3Name);
            ImageBindingAdapter.setMipmapBg(family4Badge, family4BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family4Text, family4Name);
            ImageBindingAdapter.setMipmapBg(family5Badge, family5BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family5Text, family5Name);
            ImageBindingAdapter.setMipmapBg(family6Badge, family6BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family6Text, family6Name);
            ImageBindingAdapter.setMipmapBg(family7Badge, family7BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family7Text, family7Name);
            ImageBindingAdapter.setMipmapBg(family8Badge, family8BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family8Text, family8Name);
            ImageBindingAdapter.setMipmapBg(family9Badge, family9BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(family9Text, family9Name);
        }
        // Father views update only under 0x61, the same mask that controlled reading his field, so
        // values computed above are never left unapplied.
        if ((dirtyFlags & 0x61L) != 0L) {
            ImageBindingAdapter.setImagecircl(parents1Image, parents1Url, 0);
            ImageBindingAdapter.setMipmapBg(parents1Badge, parents1BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(parents1Text, parents1Name);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Mother views use the mother mask 0x68 from above. An absent mother gets a null URL,
            // a null name and the unbound parent badge.
            ImageBindingAdapter.setImagecircl(parents2Image, parents2Url, 0);
            ImageBindingAdapter.setMipmapBg(parents2Badge, parents2BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(parents2Text, parents2Name);
        }
        // Self updates only its image and text; there is no badge view for this group.
        if ((dirtyFlags & 0x70L) != 0L) {
            ImageBindingAdapter.setImagecircl(ourself1Image, ourself1Url, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ourself1Text, ourself1Name);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Spouse views follow the spouse mask 0x64, with the parent badge pair chosen above.
            ImageBindingAdapter.setImagecircl(ourself2Image, ourself2Url, 0);
            ImageBindingAdapter.setMipmapBg(ourself2Badge, ourself2BadgeRes, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ourself2Text, ourself2Name);
        }
        // All fourteen layouts get their command from the view model, each passed with false to
        // ViewBindingAdapter.onClickCommand. With a null view model, every command passed is null.
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindingAdapter.onClickCommand(ourself2Layout, ourself2Click, false);
            ViewBindingAdapter.onClickCommand(family0Layout, family0Click, false);
            ViewBindingAdapter.onClickCommand(family1Layout, family1Click, false);
            ViewBindingAdapter.onClickCommand(family2Layout, family2Click, false);
            ViewBindingAdapter.onClickCommand(family3Layout, family3Click, false);
            ViewBindingAdapter.onClickCommand(family4Layout, family4Click, false);
            ViewBindingAdapter.onClickCommand(family5Layout, family5Click, false);
            ViewBindingAdapter.onClickCommand(family6Layout, family6Click, false);
            ViewBindingAdapter.onClickCommand(family7Layout, family7Click, false);
            ViewBindingAdapter.onClickCommand(family8Layout, family8Click, false);
            ViewBindingAdapter.onClickCommand(parents2Layout, parents2Click, false);
            ViewBindingAdapter.onClickCommand(family9Layout, family9Click, false);
            ViewBindingAdapter.onClickCommand(parents1Layout, parents1Click, false);
            ViewBindingAdapter.onClickCommand(ourself1Layout, ourself1Click, false);
        }
    }

    @Override
    public void setViewModel(MyFamilyAddVM viewModel) {
        // The assignment is outside the lock, but executeBindings reads mViewModel only after
        // taking the flags, so the 0x20 bit set next still triggers a pass that sees this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports property id 1, the same id that setVariable accepts, to anyone observing this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MyFamilyAddVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports. Any
     * other id returns false, so no rebind is scheduled; the four handlers below follow the same
     * rule.
     */
    private boolean onChangeViewModelFamilyObservable(ObservableField<List<MyFamilyResponse.UserDTO>> viewModelFamilyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 is the bit that the 0x62 mask in executeBindings tests to rebuild all ten
                // child slots.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOurself1(ObservableField<MyFamilyResponse.UserDTO> viewModelOurself1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 is matched by the 0x70 mask, so only the self image and text are refreshed.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOurself2(ObservableField<MyFamilyResponse.UserDTO> viewModelOurself2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is matched by the 0x64 mask, which refreshes the spouse image, badge and
                // text.
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelParents1(ObservableField<MyFamilyResponse.UserDTO> viewModelParents1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 is matched by the 0x61 mask, which refreshes the father image, badge and
                // text.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelParents2(ObservableField<MyFamilyResponse.UserDTO> viewModelParents2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 is matched by the 0x68 mask, which refreshes the mother image, badge and
                // text.
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelParents1((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFamilyObservable((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelOurself2((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelParents2((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelOurself1((ObservableField) object, fieldId);
        }
        return false;
    }
}
