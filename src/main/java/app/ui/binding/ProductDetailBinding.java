/*
 * Binds one contact row layout to a Contact model and a ContactListAdapter.ContactViewHolder
 * handler, pushing the model's values and 22 observable fields from the handler into the row's
 * views. Setters and observable callbacks only OR bits into the shared dirtyFlags mask under the
 * object lock. executeBindings later snapshots and clears that mask, recomputes just the values
 * whose bits are set, and writes them to the matching views. The constructor maps the views,
 * creates the root click callback and calls invalidateAll to force one full pass. Clicks take two
 * routes: the root container toggles selection, while three views share a reusable listener that
 * forwards to handleClick.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapter.ContactListAdapter;
import adapters.BackgroundBindingAdapter;
import adapters.CheckedBindingAdapter;
import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;
import callback.ClickCallback;
import app.passcode.callbacks.ClickListenerBase;
import app.util.DateUtil;
import app.util.ViewBindings;
import com.dalmenex.v2.data.model.Contact;

/**
 * Fills the views and the mModel/mActionHandler fields inherited from DetailRowBinding2 and keeps
 * five views of its own; as the ClickCallback.Listener it receives the root container's click
 * callback.
 */
public class ProductDetailBinding extends DetailRowBinding2 implements ClickCallback.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and shared by every instance; only the public
     * constructor reads it, through mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to a slot in the bindings array, so mapBindings places those
        // six views at indexes 25 to 30; the private constructor passes all six slots to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297028, 25);
        sViewsWithIds.put(2131297107, 26);
        sViewsWithIds.put(2131297026, 27);
        sViewsWithIds.put(2131296597, 28);
        sViewsWithIds.put(2131296428, 29);
        sViewsWithIds.put(2131297027, 30);
    }


    /**
     * Bit n for n from 0 to 21 marks observable registration n as changed. Bit 22 (0x400000) marks
     * a new model, bit 23 (0x800000) a new handler and bit 24 (0x1000000) a full rebind. The field
     * starts with every bit set, and the constructor's invalidateAll then replaces it with bit 24
     * alone. Every read and write of the field in this class happens under the object lock.
     */
    private long dirtyFlags = -1;

    /**
     * The five views assigned here come from fixed slots 0, 15, 20, 7 and 9 in the private
     * constructor; containerLayout is slot 0.
     */
    private final LinearLayout containerLayout;

    /**
     * Its text and its visibility follow separate observables, registrations 10 and 16, so either
     * can change alone.
     */
    private final TextView quantityText;

    private final RelativeLayout footerLayout;

    /**
     * Hidden as a whole when the name text is empty, while the text itself goes to titleSub.
     */
    private final LinearLayoutCompat descriptionRow;

    /**
     * Only its activated state is bound, from getHasTextFlag.
     */
    private final AppCompatImageView favoriteButton;

    /**
     * Created once in the constructor with this binding as its listener and source id 1, then
     * attached to containerLayout.
     */
    private final ClickListenerBase clickListener;

    /**
     * Reused listener instance, kept across passes and re-pointed at each new handler through
     * bindViewModel.
     */
    private OnClickListenerImpl mOldListener;

    /**
     * mapBindings scans the view tree into a 31-slot array, six of whose slots come from
     * sViewsWithIds, and the private constructor unpacks it.
     */
    public ProductDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31 /*numBindings*/, sIncludes, sViewsWithIds));
    }

    /**
     * Registration 20 is the secondary action text. A whole-object change (fieldId 0) sets bit 20
     * so headerSubText is refreshed on the next pass; any other fieldId returns false and leaves
     * the mask alone. The bit is ORed under the same lock that executeBindings uses to snapshot
     * and clear the mask, so a change arriving mid-pass is kept for the following pass.
     */
    private boolean onChangeViewModelObservable20(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }

        return true;
    }

    /**
     * Registration 2, the name text: bit 2 re-reads the text for titleSub and the descriptionRow
     * visibility.
     */
    private boolean onChangeViewModelObservable2(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        return true;
    }

    /**
     * Registration 5, the subtitle text: bit 5 drives titleState's text and visibility.
     */
    private boolean onChangeViewModelObservable5(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        return true;
    }

    /**
     * Registration 6, the int used as the image placeholder: bit 6 is one of three bits that
     * reload markIcon.
     */
    private boolean onChangeViewModelObservable6(ObservableInt ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }

        return true;
    }

    /**
     * Registration 14, the time text: bit 14 updates only noteText.
     */
    private boolean onChangeViewModelObservable14(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }

        return true;
    }

    /**
     * Registration 16: bit 16 changes quantityText's visibility, not its text.
     */
    private boolean onChangeViewModelObservable16(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }

        return true;
    }

    /**
     * Registration 19, the int resource for thumbnailImage: bit 19 reloads that image.
     */
    private boolean onChangeViewModelObservable19(ObservableInt ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }

        return true;
    }

    /**
     * Registration 21, the int resource for statusIcon: bit 21 reloads it.
     */
    private boolean onChangeViewModelObservable21(ObservableInt ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }

        return true;
    }

    /**
     * Registration 18, the title text used as markIcon's image URL: bit 18 reloads markIcon.
     */
    private boolean onChangeViewModelObservable18(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }

        return true;
    }

    /**
     * Registration 8: bit 8 re-reads the flag that shows or hides footerLayout.
     */
    private boolean onChangeViewModelObservable8(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }

        return true;
    }

    /**
     * Registration 13: bit 13 re-reads the flag applied as favoriteButton's activated state.
     */
    private boolean onChangeViewModelObservable13(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }

        return true;
    }

    /**
     * Registration 10, the Integer status code: bit 10 reformats quantityText's text.
     */
    private boolean onChangeViewModelObservable10(ObservableField<Integer> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x400L;
        }

        return true;
    }

    /**
     * Registration 17: bit 17 re-reads the checked state for selectCheckBox.
     */
    private boolean onChangeViewModelObservable17(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }

        return true;
    }

    /**
     * Registration 15: bit 15 recomputes titleSub's text color.
     */
    private boolean onChangeViewModelObservable15(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }

        return true;
    }

    /**
     * Registration 9: bit 9 recomputes captionText's background color.
     */
    private boolean onChangeViewModelObservable9(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x200L;
        }

        return true;
    }

    /**
     * Registration 4, the tag text: bit 4 sets captionText's text, while its background follows
     * bit 9.
     */
    private boolean onChangeViewModelObservable4(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        return true;
    }

    /**
     * Registration 3: bit 3 re-reads the rounded flag passed when markIcon is loaded.
     */
    private boolean onChangeViewModelObservable3(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }

        return true;
    }

    /**
     * Registration 1, the hint text: bit 1 sets actionButton's label.
     */
    private boolean onChangeViewModelObservable1(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        return true;
    }

    /**
     * Registration 0, the detail text: bit 0 updates footerText and hides it when the text is null
     * or empty.
     */
    private boolean onChangeViewModelObservable0(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        return true;
    }

    /**
     * Registration 7, the description text: bit 7 drives footerSubText.
     */
    private boolean onChangeViewModelObservable7(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }

        return true;
    }

    /**
     * Registration 12, the phone number text: bit 12 drives footerNoteText.
     */
    private boolean onChangeViewModelObservable12(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }

        return true;
    }

    /**
     * Registration 11, the action text: bit 11 drives headerText.
     */
    private boolean onChangeViewModelObservable11(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 0x800L;
        }

        return true;
    }

    /**
     * Recomputes only the values whose bits are set in the snapshot, then writes them to views
     * under matching masks. Every mask includes bit 24, so the pass after invalidateAll refreshes
     * everything. Bit 23 (new handler) is in every view-model mask, and bit 22 (new model) only in
     * the model mask 0x1400000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock. A notification that comes after this
        // point sets bits in the now-cleared field, so it survives for the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into locals so that the whole pass works from one model and one handler, even
        // if a setter replaces them meanwhile.
        Contact model = this.mModel;
        ContactListAdapter.ContactViewHolder viewModel = this.mActionHandler;

        // model-dependent values
        long modelDirty = dirtyFlags & 0x1400000L;
        String detailDate;
        String detailLabel;
        String detailTitle;
        String detailSubtitle;
        int detailVisibility;
        // Bit 22 (new model) or bit 24 (full rebind) recomputes every model value.
        if (modelDirty != 0L) {
            int detailCount;
            long detailTimestamp;
            // A null model takes the defaults below: count 0, timestamp 0 and null texts. The
            // three detail views therefore end up hidden, and the date is formatted from timestamp
            // 0.
            if (model != null) {
                detailTitle = model.getRegisteredUserName();
                detailSubtitle = model.getFolderName();
                detailCount = model.getContactType();
                detailLabel = model.getContactTypeLabel();
                detailTimestamp = model.getRegisteredAt();
            } else {
                detailTimestamp = 0L;
                detailCount = 0;
                detailTitle = null;
                detailSubtitle = null;
                detailLabel = null;
            }
            // A contact type of 0 means there are no details to show. For example, type 0 gives
            // visibility 8 (View.GONE) to subtitle, labelText and subLabelText, and any other type
            // gives 0 (View.VISIBLE); the title view is not affected.
            boolean noDetails = detailCount == 0;
            detailDate = DateUtil.formatUnixDate(detailTimestamp);
            if (modelDirty != 0L) {
                // Marks which branch was chosen with one of two high bits in the local copy only;
                // the field itself is not touched.
                dirtyFlags |= noDetails ? 4398046511104L : 2199023255552L;
            }
            if (noDetails) {
                detailVisibility = 8;
            } else {
                detailVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because the model views are written under the
            // same 0x1400000 mask that was clear here.
            detailVisibility = 0;
            detailDate = null;
            detailLabel = null;
            detailTitle = null;
            detailSubtitle = null;
        }

        // Declared ahead of the view-model block so that every branch below assigns each one. The
        // mask 0x1bfffff leaves out only bit 22, so a change to the model alone skips the whole
        // block and takes the defaults.
        int descriptionRowVisibility;
        int tagBackgroundColor;
        String photoUrl;
        OnClickListenerImpl actionClickListener;
        String buttonValue;
        String infoValue;
        int extraVisibility;
        int infoVisibility;
        boolean photoRounded;
        String tagValue;
        int photoPlaceholder;
        int subtitleVisibility;
        String extraValue;
        int footerVisibility;
        String quantityValue;
        String primaryValue;
        int primaryVisibility;
        String memoValue;
        boolean favorite;
        String noteValue;
        int memoVisibility;
        int quantityVisibility;
        int badgeIconRes;
        boolean checked;
        int statusIconRes;
        String subtitleValue;
        int nameTextColor;
        String nameValue;
        String secondaryValue;
        int secondaryVisibility;

        // view-model-dependent values
        if ((dirtyFlags & 0x1bfffffL) != 0L) {
            // Each view-model value follows one pattern: its own observable bit plus bits 23 and
            // 24. Example: when getDetailText's field changes, onChangeViewModelObservable0 sets
            // 0x1, and 0x1800001 & 0x1 is non-zero, so only this value is re-read. A new handler
            // sets 0x800000 and re-reads all of them.
            long infoDirty = dirtyFlags & 0x1800001L;
            if (infoDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getDetailText();
                } else {
                    field = null;
                }
                // Ties registration 0 to the current handler's field, replacing the previous
                // field; with null (no handler) the slot is left without a listener, so the old
                // observable no longer triggers passes.
                updateRegistration(0, field);
                if (field != null) {
                    infoValue = field.get();
                } else {
                    infoValue = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing handler, a null field
                // and an empty string all hide footerText with 8 (View.GONE).
                boolean empty = TextUtils.isEmpty(infoValue);
                if (infoDirty != 0L) {
                    dirtyFlags |= empty ? 68719476736L : 34359738368L;
                }
                if (empty) {
                    infoVisibility = 8;
                } else {
                    infoVisibility = 0;
                }
            } else {
                infoVisibility = 0;
                infoValue = null;
            }
            // The hint text only sets actionButton's label; no visibility is derived from it.
            if ((dirtyFlags & 0x1800002L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getHintText();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    buttonValue = field.get();
                } else {
                    buttonValue = null;
                }
            } else {
                buttonValue = null;
            }
            long nameDirty = dirtyFlags & 0x1800004L;
            if (nameDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getNameText();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    nameValue = field.get();
                } else {
                    nameValue = null;
                }
                // An empty name hides the whole descriptionRow, not just titleSub.
                boolean empty = TextUtils.isEmpty(nameValue);
                if (nameDirty != 0L) {
                    dirtyFlags |= empty ? 70368744177664L : 35184372088832L;
                }
                if (empty) {
                    descriptionRowVisibility = 8;
                } else {
                    descriptionRowVisibility = 0;
                }
            } else {
                nameValue = null;
                descriptionRowVisibility = 0;
            }
            // markIcon takes three inputs, so its mask joins bits 3, 6 and 18 (0x40048). A change
            // to any one of them re-reads all three and reloads the image with the full set.
            if ((dirtyFlags & 0x1840048L) != 0L) {
                ObservableBoolean roundedField;
                ObservableInt placeholderField;
                ObservableField<String> urlField;
                if (viewModel != null) {
                    roundedField = viewModel.getEmailVisible();
                    placeholderField = viewModel.getPhotoVisible();
                    urlField = viewModel.getTitleText();
                } else {
                    roundedField = null;
                    placeholderField = null;
                    urlField = null;
                }
                // These registration ids match the bit numbers in the mask: 3 for the rounded
                // flag, 6 for the placeholder int and 18 for the URL text.
                updateRegistration(3, roundedField);
                updateRegistration(6, placeholderField);
                updateRegistration(18, urlField);
                // When a field is null the defaults are: not rounded, placeholder 0 and no URL.
                if (roundedField != null) {
                    photoRounded = roundedField.get();
                } else {
                    photoRounded = false;
                }
                if (placeholderField != null) {
                    photoPlaceholder = placeholderField.get();
                } else {
                    photoPlaceholder = 0;
                }
                if (urlField != null) {
                    photoUrl = urlField.get();
                } else {
                    photoUrl = null;
                }
            } else {
                photoRounded = false;
                photoPlaceholder = 0;
                photoUrl = null;
            }
            // The tag text goes only to captionText's text.
            if ((dirtyFlags & 0x1800010L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getTagText();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    tagValue = field.get();
                } else {
                    tagValue = null;
                }
            } else {
                tagValue = null;
            }
            // The subtitle text goes to titleState; null or empty text hides it.
            long subtitleDirty = dirtyFlags & 0x1800020L;
            if (subtitleDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getSubtitleText();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    subtitleValue = field.get();
                } else {
                    subtitleValue = null;
                }
                boolean empty = TextUtils.isEmpty(subtitleValue);
                if (subtitleDirty != 0L) {
                    dirtyFlags |= empty ? 17592186044416L : 8796093022208L;
                }
                if (empty) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            // The description text goes to footerSubText; null or empty text hides it.
            long extraDirty = dirtyFlags & 0x1800080L;
            if (extraDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getDescriptionText();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    extraValue = field.get();
                } else {
                    extraValue = null;
                }
                boolean empty = TextUtils.isEmpty(extraValue);
                if (extraDirty != 0L) {
                    dirtyFlags |= empty ? 274877906944L : 137438953472L;
                }
                if (empty) {
                    extraVisibility = 8;
                } else {
                    extraVisibility = 0;
                }
            } else {
                extraValue = null;
                extraVisibility = 0;
            }
            // Visibility is inverted here relative to the text cases: a true flag shows
            // footerLayout, while false or a missing field gives 8 (View.GONE).
            long footerDirty = dirtyFlags & 0x1800100L;
            if (footerDirty != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getCanShowFlag();
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                boolean visible;
                if (field != null) {
                    visible = field.get();
                } else {
                    visible = false;
                }
                if (footerDirty != 0L) {
                    dirtyFlags |= visible ? 1073741824L : 536870912L;
                }
                if (!visible) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            // The flag only chooses between two color resources; the resolved color int becomes
            // captionText's background.
            long tagColorDirty = dirtyFlags & 0x1800200L;
            if (tagColorDirty != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getProcessedFlag();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                boolean highlighted;
                if (field != null) {
                    highlighted = field.get();
                } else {
                    highlighted = false;
                }
                if (tagColorDirty != 0L) {
                    dirtyFlags |= highlighted ? 4294967296L : 2147483648L;
                }
                AppCompatTextView colorView;
                int colorRes;
                // The view only supplies the context for resolving the color resource; both
                // branches use captionText.
                if (highlighted) {
                    colorView = this.captionText;
                    colorRes = 2131099691;
                } else {
                    colorView = this.captionText;
                    colorRes = 2131100581;
                }
                tagBackgroundColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                tagBackgroundColor = 0;
            }
            // The Integer status code is formatted into quantityText's text.
            if ((dirtyFlags & 0x1800400L) != 0L) {
                ObservableField<Integer> field;
                if (viewModel != null) {
                    field = viewModel.getStatusCode();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                // quantity stays null when there is no handler or no field, and String.format
                // still runs with that null argument, using the format string from quantityText's
                // resources.
                Integer quantity = field != null ? field.get() : null;
                quantityValue = String.format(quantityText.getResources().getString(2131820816), quantity);
            } else {
                quantityValue = null;
            }
            // The action text goes to headerText; null or empty text hides it.
            long primaryDirty = dirtyFlags & 0x1800800L;
            if (primaryDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getActionText();
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    primaryValue = field.get();
                } else {
                    primaryValue = null;
                }
                boolean empty = TextUtils.isEmpty(primaryValue);
                if (primaryDirty != 0L) {
                    dirtyFlags |= empty ? 17179869184L : 8589934592L;
                }
                if (empty) {
                    primaryVisibility = 8;
                } else {
                    primaryVisibility = 0;
                }
            } else {
                primaryValue = null;
                primaryVisibility = 0;
            }
            // The phone number text goes to footerNoteText; null or empty text hides it.
            long memoDirty = dirtyFlags & 0x1801000L;
            if (memoDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getPhoneNumber();
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    memoValue = field.get();
                } else {
                    memoValue = null;
                }
                boolean empty = TextUtils.isEmpty(memoValue);
                if (memoDirty != 0L) {
                    dirtyFlags |= empty ? 281474976710656L : 140737488355328L;
                }
                if (empty) {
                    memoVisibility = 8;
                } else {
                    memoVisibility = 0;
                }
            } else {
                memoValue = null;
                memoVisibility = 0;
            }
            // Applied as favoriteButton's activated state; false when there is no handler.
            if ((dirtyFlags & 0x1802000L) != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getHasTextFlag();
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                if (field != null) {
                    favorite = field.get();
                } else {
                    favorite = false;
                }
            } else {
                favorite = false;
            }
            // The time text goes to noteText, with no visibility derived from it.
            if ((dirtyFlags & 0x1804000L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getTimeText();
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                if (field != null) {
                    noteValue = field.get();
                } else {
                    noteValue = null;
                }
            } else {
                noteValue = null;
            }
            // Chooses between two color resources for titleSub, resolved through titleSub itself.
            // Both branches yield a color, so on these passes titleSub always gets an explicit
            // text color.
            long nameColorDirty = dirtyFlags & 0x1808000L;
            if (nameColorDirty != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getCalledFlag();
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                boolean selected;
                if (field != null) {
                    selected = field.get();
                } else {
                    selected = false;
                }
                if (nameColorDirty != 0L) {
                    dirtyFlags |= selected ? 268435456L : 134217728L;
                }
                TextView colorView;
                int colorRes;
                if (selected) {
                    colorView = this.titleSub;
                    colorRes = 2131100581;
                } else {
                    colorView = this.titleSub;
                    colorRes = 2131099862;
                }
                nameTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                nameTextColor = 0;
            }
            // Only quantityText's visibility depends on this flag: true shows it, while false or a
            // missing field gives 8 (View.GONE).
            long quantityVisibleDirty = dirtyFlags & 0x1810000L;
            if (quantityVisibleDirty != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getStatusFlag();
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                boolean visible;
                if (field != null) {
                    visible = field.get();
                } else {
                    visible = false;
                }
                if (quantityVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    quantityVisibility = 8;
                } else {
                    quantityVisibility = 0;
                }
            } else {
                quantityVisibility = 0;
            }
            // The checked state for selectCheckBox; false when there is no handler or field.
            if ((dirtyFlags & 0x1820000L) != 0L) {
                ObservableBoolean field;
                if (viewModel != null) {
                    field = viewModel.getCheckboxChecked();
                } else {
                    field = null;
                }
                updateRegistration(17, field);
                if (field != null) {
                    checked = field.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            // An int used as the image resource for thumbnailImage; 0 when there is no handler or
            // field.
            if ((dirtyFlags & 0x1880000L) != 0L) {
                ObservableInt field;
                if (viewModel != null) {
                    field = viewModel.getIconVisible();
                } else {
                    field = null;
                }
                updateRegistration(19, field);
                if (field != null) {
                    badgeIconRes = field.get();
                } else {
                    badgeIconRes = 0;
                }
            } else {
                badgeIconRes = 0;
            }
            // The listener is kept in mOldListener and re-pointed at each new view model instead
            // of being allocated every pass. With no view model it stays null, and null is what
            // the avatarImage, main button and menu icon receive.
            if ((dirtyFlags & 0x1800000L) != 0L && viewModel != null) {
                OnClickListenerImpl listener = mOldListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mOldListener = listener;
                }
                // For a non-null handler, bindViewModel returns the same instance; the surrounding
                // condition already keeps null out of this call.
                actionClickListener = listener.bindViewModel(viewModel);
            } else {
                actionClickListener = null;
            }
            // The secondary action text goes to headerSubText; null or empty text hides it.
            long secondaryDirty = dirtyFlags & 0x1900000L;
            if (secondaryDirty != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getSecondaryActionText();
                } else {
                    field = null;
                }
                updateRegistration(20, field);
                if (field != null) {
                    secondaryValue = field.get();
                } else {
                    secondaryValue = null;
                }
                boolean empty = TextUtils.isEmpty(secondaryValue);
                if (secondaryDirty != 0L) {
                    dirtyFlags |= empty ? 1099511627776L : 549755813888L;
                }
                if (empty) {
                    secondaryVisibility = 8;
                } else {
                    secondaryVisibility = 0;
                }
            } else {
                secondaryValue = null;
                secondaryVisibility = 0;
            }
            // An int used as the image resource for statusIcon; 0 when there is no handler or
            // field.
            if ((dirtyFlags & 0x1a00000L) != 0L) {
                ObservableInt field;
                if (viewModel != null) {
                    field = viewModel.getIconColor();
                } else {
                    field = null;
                }
                updateRegistration(21, field);
                if (field != null) {
                    statusIconRes = field.get();
                } else {
                    statusIconRes = 0;
                }
            } else {
                statusIconRes = 0;
            }
        } else {
            // Reached when only bit 22 is set (a change to the model alone). These defaults are
            // never written, since every view-model write below needs a bit that was clear here.
            secondaryVisibility = 0;
            nameTextColor = 0;
            subtitleVisibility = 0;
            actionClickListener = null;
            primaryValue = null;
            secondaryValue = null;
            descriptionRowVisibility = 0;
            primaryVisibility = 0;
            subtitleValue = null;
            nameValue = null;
            photoPlaceholder = 0;
            photoRounded = false;
            statusIconRes = 0;
            tagBackgroundColor = 0;
            badgeIconRes = 0;
            checked = false;
            quantityVisibility = 0;
            footerVisibility = 0;
            favorite = false;
            infoVisibility = 0;
            extraVisibility = 0;
            memoVisibility = 0;
            noteValue = null;
            photoUrl = null;
            buttonValue = null;
            quantityValue = null;
            tagValue = null;
            infoValue = null;
            extraValue = null;
            memoValue = null;
        }

        // apply values to views
        if ((dirtyFlags & 0x1800800L) != 0L) {
            // Each write below uses the same mask as the block that computed its value. If the two
            // ever differed, a view could receive the null or 0 defaults that are set when that
            // block was skipped.
            TextBindingAdapter.setText(headerText, primaryValue);
            headerText.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            TextBindingAdapter.setText(headerSubText, secondaryValue);
            headerSubText.setVisibility(secondaryVisibility);
        }
        // On bit 23 or 24, the same listener (or null when there is no handler) goes to
        // avatarImage, actionButton and badgeImage.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            ViewBindings.setClickListener(avatarImage, actionClickListener);
            ViewBindings.setClickListener(actionButton, actionClickListener);
            ViewBindings.setClickListener(badgeImage, actionClickListener);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            TextBindingAdapter.setText(this.titleSub, nameValue);
            // The visibility goes to the row container, and the text to titleSub inside it.
            descriptionRow.setVisibility(descriptionRowVisibility);
        }
        if ((dirtyFlags & 0x1808000L) != 0L) {
            this.titleSub.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            TextBindingAdapter.setText(titleState, subtitleValue);
            titleState.setVisibility(subtitleVisibility);
        }
        // The model drives four views: title gets the type label, subtitle the formatted date,
        // labelText the registered user name and subLabelText the folder name. The last three
        // share detailVisibility.
        if ((0x1400000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(title, detailLabel);
            TextBindingAdapter.setText(subtitle, detailDate);
            subtitle.setVisibility(detailVisibility);
            TextBindingAdapter.setText(labelText, detailTitle);
            labelText.setVisibility(detailVisibility);
            TextBindingAdapter.setText(subLabelText, detailSubtitle);
            subLabelText.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            TextBindingAdapter.setText(this.noteText, noteValue);
        }
        if ((0x1a00000L & dirtyFlags) != 0L) {
            // statusIcon and thumbnailImage load from int resources; both get 0 when no handler is
            // set.
            ViewBindings.loadResourceImage(statusIcon, statusIconRes);
        }
        if ((dirtyFlags & 0x1840048L) != 0L) {
            // The three markIcon inputs are always passed together, with a fixed true as the third
            // argument.
            ViewBindings.loadImageWithStatus(markIcon, photoUrl, true, photoPlaceholder, photoRounded);
        }
        if ((0x1880000L & dirtyFlags) != 0L) {
            ViewBindings.loadResourceImage(thumbnailImage, badgeIconRes);
        }
        if ((0x1820000L & dirtyFlags) != 0L) {
            CheckedBindingAdapter.setChecked(selectCheckBox, checked);
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            TextBindingAdapter.setText(actionButton, buttonValue);
        }
        // Only bit 24 triggers this, and in this file only invalidateAll sets bit 24. The root
        // listener is therefore attached on the first pass after construction and on later full
        // invalidations, not on handler changes.
        if ((0x1000000L & dirtyFlags) != 0L) {
            ViewBindings.setClickListener(containerLayout, clickListener);
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            TextBindingAdapter.setText(quantityText, quantityValue);
        }
        // Uses its own mask, separate from the text above, so the status flag can show or hide
        // quantityText without reformatting it.
        if ((0x1810000L & dirtyFlags) != 0L) {
            quantityText.setVisibility(quantityVisibility);
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            favoriteButton.setActivated(favorite);
        }
        if ((dirtyFlags & 0x1800200L) != 0L) {
            // The color int from registration 9 passes through
            // ColorBindingAdapters.convertColorToDrawable before it is set as captionText's
            // background.
            BackgroundBindingAdapter.setBackground(this.captionText, ColorBindingAdapters.convertColorToDrawable(tagBackgroundColor));
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            // captionText's text and background follow different bits, 4 and 9, so either one can
            // change alone.
            TextBindingAdapter.setText(this.captionText, tagValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            // footerText's text and visibility come from the same registration 0 pass, so they
            // always change together.
            TextBindingAdapter.setText(footerText, infoValue);
            footerText.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            TextBindingAdapter.setText(footerSubText, extraValue);
            footerSubText.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            TextBindingAdapter.setText(footerNoteText, memoValue);
            footerNoteText.setVisibility(memoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ContactListAdapter.ContactViewHolder viewModel = this.mActionHandler;
        if (viewModel != null) {
            viewModel.toggleSelection();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (21 == variableId) {
            setModel((Contact) variable);
        } else if (83 == variableId) {
            setActionHandler((ContactListAdapter.ContactViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservable0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelObservable1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelObservable2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelObservable3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelObservable4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelObservable5((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelObservable6((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelObservable7((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelObservable8((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelObservable9((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelObservable10((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeViewModelObservable11((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelObservable12((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelObservable13((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelObservable14((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelObservable15((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelObservable16((ObservableBoolean) object, fieldId);
            case 17:
                return onChangeViewModelObservable17((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeViewModelObservable18((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeViewModelObservable19((ObservableInt) object, fieldId);
            case 20:
                return onChangeViewModelObservable20((ObservableField<String>) object, fieldId);
            case 21:
                return onChangeViewModelObservable21((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(Contact model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(ContactListAdapter.ContactViewHolder viewModel) {
        this.mActionHandler = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Unpacks the bindings array: the slots passed to the superclass fill its inherited view
     * fields, and the other five are kept in this class.
     */
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable registration slots, ids 0 to 21, that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 22
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[29]
            , (AppCompatImageView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatCheckBox) bindings[1]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[25]
            , (Button) bindings[19]
            , (RelativeLayout) bindings[26]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]);
        // The layout tags that mapBindings used to locate the views are no longer needed, so each
        // bound view's tag is reset to null.
        this.headerText.setTag(null);
        this.headerSubText.setTag(null);
        this.avatarImage.setTag(null);
        this.titleSub.setTag(null);
        this.titleState.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.noteText.setTag(null);
        this.statusIcon.setTag(null);
        this.markIcon.setTag(null);
        this.thumbnailImage.setTag(null);
        this.selectCheckBox.setTag(null);
        this.actionButton.setTag(null);
        // containerLayout is slot 0, the row's root container.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.quantityText = (TextView) bindings[15];
        this.quantityText.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[20];
        this.footerLayout.setTag(null);
        this.descriptionRow = (LinearLayoutCompat) bindings[7];
        this.descriptionRow.setTag(null);
        this.favoriteButton = (AppCompatImageView) bindings[9];
        this.favoriteButton.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        this.badgeImage.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.footerSubText.setTag(null);
        this.footerNoteText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Forces the first full pass over every view.
        invalidateAll();
    }

    /**
     * Click listener shared by avatarImage, actionButton and badgeImage; one instance lives in
     * mOldListener and is re-pointed at each handler rather than recreated.
     */
    public static class OnClickListenerImpl extends ClickListenerBase {
        private ContactListAdapter.ContactViewHolder viewModel;

        @Override
        public void onViewClick(View view) {
            // Passes the clicked view on to the current handler's handleClick.
            viewModel.handleClick(view);
        }

        public OnClickListenerImpl bindViewModel(ContactListAdapter.ContactViewHolder viewModel) {
            this.viewModel = viewModel;
            // Stores the handler even when it is null but returns null in that case, so the caller
            // gets no listener to attach when there is no handler.
            return viewModel == null ? null : this;
        }
    }
}
