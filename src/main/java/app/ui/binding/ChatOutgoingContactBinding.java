/*
 * Keeps the views of an outgoing contact row in a chat in step with an ItemChatOutComingContact
 * and its observable fields. setContact or a field listener sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * fields whose bits are set. It then re-registers their listeners and writes text and visibility
 * to the matching views, and any text view whose value is null or empty becomes GONE. A click on
 * the bubble goes through ClickCallback to onClick, which forwards it to whichever contact is
 * bound at that moment.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import com.dalmenex.v2.widget.talk.ItemChatOutComingContact;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

/**
 * The base class holds the view fields and contactItem. The constructor gives it nine observable
 * slots, numbered 0 to 8, which onFieldChange and updateRegistration share.
 */
public class ChatOutgoingContactBinding extends OutgoingContactItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view id is listed here, so mapBindings puts that view at index 10 of the
        // bindings array. The other slots come from the layout's binding tags, which the
        // constructor later clears.
        sViewsWithIds.put(2131297109, 10);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    // callback
    @NonNull
    private final ClickListenerBase mCallback;
    // Bits 0x1-0x100 mark the observed fields, 0x200 the contact, 0x400 a full rebind.
    private long mDirtyFlags = -1;

    public ChatOutgoingContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 views from root, with index 0 the root layout and 1 to 10 the row's views, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChatOutgoingContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 9 is the number of observable slots, one for each contact field watched in
        // executeBindings.
        super(bindingComponent, root, 9,
                (AppCompatTextView) bindings[3],
                (ImageView) bindings[2],
                (AppCompatTextView) bindings[9],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[10],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to locate each view.
        this.messageText.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.bubbleLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.readText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Must come after mCallback is assigned, because the full rebind it schedules passes
        // mCallback to the bubble layout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including a pending full rebind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing. 0x400 alone is enough, because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 avatarUrl, 1 read, 2 badge, 3
        // name, 4 avatarStatus, 5 time, 6 date, 7 message, 8 summary. A true result marks the
        // change as handled.
        switch(localFieldId) {
            case 0 :
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeField4((ObservableInt) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeField7((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeField8((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(ObservableField<String> field, int fieldId) {
        // Only fieldId 0, a change of the whole value, is recorded. Any other property id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(ObservableInt field, int fieldId) {
        // The avatar status has its own bit, 0x10, but shares the 0x611 mask with the URL, so a
        // change to either reloads the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField6(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField7(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField8(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setContact(@Nullable ItemChatOutComingContact contact) {
        // Every field mask includes 0x200, so a new contact makes the next pass re-read all nine
        // fields and re-register them against the new object.
        this.contactItem = contact;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the new
        // contact.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a field change during binding sets
        // a fresh bit and leads to another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemChatOutComingContact contact = contactItem;
        String summary = null;
        String avatarUrl;
        int avatarStatus;
        String read;
        int readVisibility;
        String time;
        int timeVisibility;
        String date;
        int dateVisibility;
        String badge;
        String name;
        String message;
        int nameVisibility;
        int badgeVisibility;
        int summaryVisibility;

        // 0x7ff covers all eleven low bits, and every view write below tests a mask inside it.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x611 is full rebind, contact, avatarStatus and avatarUrl. Example: if only the URL
            // changes, flags are 0x1, so this block runs while the read, badge, name and other
            // blocks are skipped.
            if ((dirtyFlags & 0x611L) != 0) {
                ObservableField<String> avatarUrlField;
                ObservableInt avatarStatusField;
                if (contact != null) {
                    avatarUrlField = contact.avatarUrl;
                    avatarStatusField = contact.avatarStatus;
                } else {
                    avatarUrlField = null;
                    avatarStatusField = null;
                }
                // Re-registering moves the slot's listener to the current contact's field. A null
                // field unregisters the slot, so a cleared contact stops sending changes.
                updateRegistration(0, avatarUrlField);
                updateRegistration(4, avatarStatusField);
                avatarUrl = avatarUrlField != null ? avatarUrlField.get() : null;
                // Without a contact the status falls back to 0 and the URL to null.
                avatarStatus = avatarStatusField != null ? avatarStatusField.get() : 0;
            } else {
                avatarStatus = 0;
                avatarUrl = null;
            }

            long readDirty = dirtyFlags & 0x602L;
            if (readDirty != 0) {
                ObservableField<String> readField;
                if (contact != null) {
                    readField = contact.read;
                } else {
                    readField = null;
                }
                updateRegistration(1, readField);
                if (readField != null) {
                    read = readField.get();
                } else {
                    read = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing contact also hides the
                // read label. 8 is View.GONE and 0 is View.VISIBLE.
                boolean empty = TextUtils.isEmpty(read);
                if (readDirty != 0) {
                    dirtyFlags |= empty ? 4194304L : 2097152L;
                }
                readVisibility = empty ? 8 : 0;
            } else {
                read = null;
                readVisibility = 0;
            }

            long badgeDirty = dirtyFlags & 0x604L;
            if (badgeDirty != 0) {
                ObservableField<String> badgeField;
                if (contact != null) {
                    badgeField = contact.badge;
                } else {
                    badgeField = null;
                }
                updateRegistration(2, badgeField);
                if (badgeField != null) {
                    badge = badgeField.get();
                } else {
                    badge = null;
                }
                boolean empty = TextUtils.isEmpty(badge);
                if (badgeDirty != 0) {
                    dirtyFlags |= empty ? 262144L : 131072L;
                }
                badgeVisibility = empty ? 8 : 0;
            } else {
                badge = null;
                badgeVisibility = 0;
            }

            long nameDirty = dirtyFlags & 0x608L;
            if (nameDirty != 0) {
                ObservableField<String> nameField;
                if (contact != null) {
                    nameField = contact.name;
                } else {
                    nameField = null;
                }
                updateRegistration(3, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
                boolean empty = TextUtils.isEmpty(name);
                if (nameDirty != 0) {
                    dirtyFlags |= empty ? 16384L : 8192L;
                }
                nameVisibility = empty ? 8 : 0;
            } else {
                name = null;
                nameVisibility = 0;
            }

            long timeDirty = dirtyFlags & 0x620L;
            if (timeDirty != 0) {
                ObservableField<String> timeField;
                if (contact != null) {
                    timeField = contact.time;
                } else {
                    timeField = null;
                }
                updateRegistration(5, timeField);
                if (timeField != null) {
                    time = timeField.get();
                } else {
                    time = null;
                }
                boolean empty = TextUtils.isEmpty(time);
                if (timeDirty != 0) {
                    dirtyFlags |= empty ? 1048576L : 524288L;
                }
                timeVisibility = empty ? 8 : 0;
            } else {
                time = null;
                timeVisibility = 0;
            }

            long dateDirty = dirtyFlags & 0x640L;
            if (dateDirty != 0) {
                ObservableField<String> dateField;
                if (contact != null) {
                    dateField = contact.date;
                } else {
                    dateField = null;
                }
                updateRegistration(6, dateField);
                if (dateField != null) {
                    date = dateField.get();
                } else {
                    date = null;
                }
                boolean empty = TextUtils.isEmpty(date);
                if (dateDirty != 0) {
                    dirtyFlags |= empty ? 65536L : 32768L;
                }
                dateVisibility = empty ? 8 : 0;
            } else {
                date = null;
                dateVisibility = 0;
            }

            // Message text has no visibility rule and is written as it is, null included.
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> messageField;
                if (contact != null) {
                    messageField = contact.message;
                } else {
                    messageField = null;
                }
                updateRegistration(7, messageField);
                if (messageField != null) {
                    message = messageField.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }

            long summaryDirty = dirtyFlags & 0x700L;
            if (summaryDirty != 0) {
                ObservableField<String> summaryField;
                if (contact != null) {
                    summaryField = contact.summary;
                } else {
                    summaryField = null;
                }
                updateRegistration(8, summaryField);
                if (summaryField != null) {
                    // summary keeps its initial null when the field is absent, since this branch
                    // assigns it only from a non-null field.
                    summary = summaryField.get();
                }
                boolean empty = TextUtils.isEmpty(summary);
                if (summaryDirty != 0) {
                    dirtyFlags |= empty ? 4096L : 2048L;
                }
                summaryVisibility = empty ? 8 : 0;
            } else {
                summaryVisibility = 0;
            }
        } else {
            // Defaults for a pass with no flags set; no view write below runs in that case.
            message = null;
            avatarUrl = null;
            name = null;
            read = null;
            summary = null;
            time = null;
            date = null;
            badge = null;
            summaryVisibility = 0;
            nameVisibility = 0;
            avatarStatus = 0;
            readVisibility = 0;
            timeVisibility = 0;
            dateVisibility = 0;
            badgeVisibility = 0;
        }

        // Each view is written only when its own mask matches, so one changed field touches only
        // its view.
        if ((dirtyFlags & 0x680L) != 0) {
            TextBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x611L) != 0) {
            // Reloads whenever the URL, status or contact changes. avatarStatus is 0 when there is
            // no status field.
            ViewBindings.loadImageWithStatus(this.avatarImage, avatarUrl, true, avatarStatus, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextBindingAdapter.setText(this.timeText, time);
            this.timeText.setVisibility(timeVisibility);
        }
        // Only a full rebind attaches the listener. Because onClick reads contactItem at click
        // time, changing the contact needs no reattach.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindings.setClickListener(this.bubbleLayout, this.mCallback);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextBindingAdapter.setText(this.readText, read);
            this.readText.setVisibility(readVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextBindingAdapter.setText(this.dateText, date);
            this.dateText.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
            this.nameText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextBindingAdapter.setText(this.summaryText, summary);
            this.summaryText.setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextBindingAdapter.setText(this.badgeText, badge);
            this.badgeText.setVisibility(badgeVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemChatOutComingContact contact = contactItem;
        // contactItem is read once, so the null check and the call use the same reference even if
        // setContact runs meanwhile. With no contact the click is dropped.
        if (contact != null) {
            contact.onItemClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is handled, and a value of another type fails the cast with
        // ClassCastException. Other ids return false.
        if (83 == variableId) {
            setContact((ItemChatOutComingContact) variable);
            return true;
        }
        return false;
    }
}
