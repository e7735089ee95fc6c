/*
 * Binds one search-result row. It reads four string observables from a SearchDetailViewHolder into
 * three text views and an avatar image. It also attaches a click listener to the root layout that
 * forwards clicks to the view model. Each observable and the view model own one bit in dirtyFlags,
 * and invalidateAll sets a separate bit that stands for everything. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers only the observables whose bits are
 * set, and writes only the matching views. With no view model, the texts are null, the category
 * and kind views are hidden and no click listener is passed.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.SearchDetailAdapter.SearchDetailViewHolder;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ChatItemInfoBinding extends ChatItemInfoBindingBase  {

    /**
     * There are no included layouts and no views looked up by id alone, so every bound view is
     * found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bits are 0x1 category, 0x2 kind, 0x4 reading and 0x8 name, which are observable slots 0 to 3
     * as registered in executeBindings. 0x10 is the view model and 0x20 is a full invalidation.
     * The field is read and written only under the lock on this.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatItemInfoBinding(DataBindingComponent bindingComponent,
             View root) {
        // Collects the five tagged views, indices 0 to 4, into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatItemInfoBinding(DataBindingComponent bindingComponent, 
             View root, 
             Object[] bindings) {
        // 4 is the number of observable slots, matching the four updateRegistration calls in
        // executeBindings. Each cast must match the view that carries that index, or construction
        // throws a ClassCastException.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            );
        // -1 marks every bit dirty until invalidateAll narrows it to the full-invalidation bit.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.kindText.setTag(null);
        this.categoryText.setTag(null);
        this.readingText.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone passes every mask tested in
            // executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38).
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass in executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is category, 1 kind, 2 reading
        // and 3 name. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<String> Time, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends. Any other id sets no
        // bit and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchDetailViewHolder ViewModel) {
        // Bit 0x10 makes the next pass rebuild the click listener and re-read all four observables
        // from the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies property listeners first, then schedules the pass that applies the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock, so a change arriving during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchDetailViewHolder viewModel = this.viewModel;
        ChatItemClickListener viewModelClickListenerAndroidClickVoidAndroidViewViewOnSelectClickViewAndroidViewView;
        String viewModelReadingGet;
        int viewModelCategoryTextViewVISIBLEViewVISIBLEViewGONE;
        int viewModelKindTextViewVISIBLEViewVISIBLEViewGONE;
        String viewModelNameGet;
        String viewModelCategoryGet;
        String viewModelKindGet;

        // 0x3f covers all six bits. When none is set, every local keeps null or VISIBLE and no
        // view is written below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The listener is rebuilt only when the view model changed or everything is invalid.
            // The single cached instance is repointed each time, and a null view model yields a
            // null listener.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                ChatItemClickListener viewModelClickListener = this.viewModelClickListener;
                if (viewModelClickListener == null) {
                    viewModelClickListener = new ChatItemClickListener();
                    this.viewModelClickListener = viewModelClickListener;
                }
                viewModelClickListenerAndroidClickVoidAndroidViewViewOnSelectClickViewAndroidViewView = viewModelClickListener.setValue(viewModel);
            } else {
                viewModelClickListenerAndroidClickVoidAndroidViewViewOnSelectClickViewAndroidViewView = null;
            }
            // For example, when only the category observable fires, dirtyFlags is 0x1. This value
            // is then 0x1, so only categoryText is refreshed, and the kind, reading and name
            // branches take their else paths.
            long categoryFlags = dirtyFlags & 0x31L;
            // The kind view starts as GONE and becomes VISIBLE only for non-empty kind text. The
            // value is applied only when a kind bit is set.
            viewModelKindTextViewVISIBLEViewVISIBLEViewGONE = View.GONE;
            if (categoryFlags != 0) {
                ObservableField<String> viewModelCategory;
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                } else {
                    viewModelCategory = null;
                }
                // Moves slot 0 onto the current observable, so replacing the view model stops
                // updates from the old one. Passing null unregisters the slot.
                updateRegistration(0, viewModelCategory);
                if (viewModelCategory != null) {
                    viewModelCategoryGet = viewModelCategory.get();
                } else {
                    viewModelCategoryGet = null;
                }
                // Both null and an empty string count as empty and hide categoryText with GONE.
                boolean viewModelCategoryEmpty = TextUtils.isEmpty(viewModelCategoryGet);
                if (categoryFlags != 0) {
                    if (viewModelCategoryEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.category is empty ? View.GONE : View.VISIBLE
                viewModelCategoryTextViewVISIBLEViewVISIBLEViewGONE = viewModelCategoryEmpty ? View.GONE : View.VISIBLE;
            } else {
                // This value is never applied, because categoryText is written only under 0x31,
                // which this branch has ruled out.
                viewModelCategoryTextViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
                viewModelCategoryGet = null;
            }
            long kindFlags = dirtyFlags & 0x32L;
            if (kindFlags != 0) {
                ObservableField<String> viewModelKind;
                if (viewModel != null) {
                    // read viewModel.kind
                    viewModelKind = viewModel.getKind();
                } else {
                    viewModelKind = null;
                }
                // Slot 1 tracks the kind observable.
                updateRegistration(1, viewModelKind);
                if (viewModelKind != null) {
                    viewModelKindGet = viewModelKind.get();
                } else {
                    viewModelKindGet = null;
                }
                boolean viewModelKindEmpty = TextUtils.isEmpty(viewModelKindGet);
                if (kindFlags != 0) {
                    if (viewModelKindEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.kind is empty ? View.GONE : View.VISIBLE
                if (!viewModelKindEmpty) {
                    viewModelKindTextViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelKindGet = null;
                viewModelKindTextViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
            }
            // 0x34 means the reading observable changed, the view model changed, or everything is
            // invalid.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelReading;
                if (viewModel != null) {
                    // read viewModel.reading
                    viewModelReading = viewModel.getReading();
                } else {
                    viewModelReading = null;
                }
                updateRegistration(2, viewModelReading);
                if (viewModelReading != null) {
                    viewModelReadingGet = viewModelReading.get();
                } else {
                    viewModelReadingGet = null;
                }
            } else {
                viewModelReadingGet = null;
            }
            // 0x38 covers the name observable in slot 3 and the view model. The name feeds the
            // avatar image rather than a text view.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
        } else {
            viewModelCategoryGet = null;
            viewModelClickListenerAndroidClickVoidAndroidViewViewOnSelectClickViewAndroidViewView = null;
            viewModelNameGet = null;
            viewModelKindGet = null;
            viewModelReadingGet = null;
            viewModelCategoryTextViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
            viewModelKindTextViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
        }
        // All reads finish before any write, and each view is written under the same mask that
        // guarded the read of its value.
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.kindText, viewModelKindGet);
            this.kindText.setVisibility(viewModelKindTextViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.categoryText, viewModelCategoryGet);
            this.categoryText.setVisibility(viewModelCategoryTextViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.readingText, viewModelReadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Receives the listener built above, or null when there is no view model.
            ViewBindings.setClickListener(this.rootLayout, viewModelClickListenerAndroidClickVoidAndroidViewViewOnSelectClickViewAndroidViewView);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The avatar is loaded from the name string, and the remaining arguments are fixed
            // values.
            ViewBindings.loadImageWithStatus(this.avatarImage, viewModelNameGet, true, 0, false);
        }
    }
    /**
     * Created on the first pass that has a view model, then kept and reused for the binding's
     * lifetime.
     */
    private ChatItemClickListener viewModelClickListener;
    // Listener Stub Implementations
    public  static class ChatItemClickListener extends ClickListenerBase {
        private SearchDetailViewHolder value;

        @Override
        public void onViewClick(View arg0) {
            // value is non-null here, because setValue hands the listener out only for a non-null
            // view model.
            value.onSelectClick(arg0);
        }

        // returns null when there is no view model, so no listener is set
        public ChatItemClickListener setValue(SearchDetailViewHolder value) {
            this.value = value;

            return (value == null) ? null : this;
        }
    }
}
