/*
 * Binds a search summary view holder to a contact row. Four observable strings from the holder
 * fill three text views and the icon, and a click on the root layout is forwarded to the holder.
 * Each observable change or new holder sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads and re-registers only
 * the observables whose bits are set, and writes the results to the matching views. Bits: 1
 * category, 2 kind, 4 reading, 8 name, 16 new holder, 32 full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.SearchSummaryAdapter;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ContactItemBinding2 extends ItemSummaryBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings gets no id-to-index table for this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a holder, then reused and repointed on later binds.
     */
    private ContactItemBinding2.ItemClickHandler clickHandler;

    /**
     * -1 sets every bit, so the binding reports pending work until the constructor's invalidateAll
     * narrows the flags to 32.
     */
    private long dirtyFlags = -1L;

    public ContactItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views. Index 0 is the ConstraintLayout root, 1 the icon, and 2
        // to 4 the text views passed to the superclass.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching registration indexes 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        // The mapped views' tags are cleared once each view is held in a field.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first bind. With no holder yet, every text
        // binds to null, so the title and subtitle views go GONE.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind pass is still owed, including the all-ones value before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 32 is in every mask that executeBindings checks, so one
            // pass rewrites every view.
            dirtyFlags = 32;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. The return value tells the runtime
     * whether a rebind is needed, and slots outside 0 to 3 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the category observable. Its bit 1 re-reads category into
                // subtitleText.
                changed = this.onChangeTitleText((ObservableField<String>) object, fieldId);
                break;
            case 1:
                // Slot 1 holds the kind observable, which is shown in titleText.
                changed = this.onChangeSubtitleText((ObservableField<String>) object, fieldId);
                break;
            case 2:
                // Slot 2 holds the reading observable, which is shown in valueText.
                changed = this.onChangeDetailText((ObservableField<String>) object, fieldId);
                break;
            case 3:
                // Slot 3 holds the name observable, which is passed to the icon loader.
                changed = this.onChangeFooterText((ObservableField<String>) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeTitleText(ObservableField<String> Observable, int fieldId) {
        // Only fieldId 0, a change of the observable's value itself, marks the row dirty; other
        // property ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeSubtitleText(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
    }

    private boolean onChangeDetailText(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
    }

    private boolean onChangeFooterText(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ContactItemBinding2.ItemClickHandler clickHandler = null;
        String detailTextGet = null;
        String subtitleTextGet = null;
        String titleTextGet = null;
        String footerTextGet = null;
        int subtitleTextisEmptyViewVISIBLEViewGONE = 0;
        boolean subtitleTextisEmpty = false;
        int titleTextisEmptyViewVISIBLEViewGONE = 0;
        boolean titleTextisEmpty = false;
        // Copying and zeroing the flags together under the lock means a change that arrives while
        // the views update sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchSummaryAdapter.SearchSummaryViewHolder pageModel = this.mPageModel;
        // 63 covers bits 1 through 32, which are all the inputs this row reads.
        if ((63 & dirtyFlags) != 0) {
            // 48 is "new holder or full invalidation", because the click handler depends on
            // nothing else.
            if ((dirtyFlags & 48) != 0) {
                if (pageModel != null) {
                    ContactItemBinding2.ItemClickHandler itemClickHandler = this.clickHandler;
                    if (itemClickHandler == null) {
                        itemClickHandler = new ContactItemBinding2.ItemClickHandler();
                        this.clickHandler = itemClickHandler;
                    }

                    // withModel returns the same cached handler, now pointing at pageModel.
                    // Without a holder, clickHandler stays null.
                    clickHandler = itemClickHandler.withModel(pageModel);
                }
            }

            ObservableField<String> observable;
            // 49 means category change, new holder or full invalidation.
            if ((49 & dirtyFlags) != 0) {
                if (pageModel != null) {
                    observable = pageModel.getCategory();
                } else {
                    observable = null;
                }

                // Re-registering slot 0 moves the change listener to the current holder's category
                // observable. Passing null unregisters it.
                this.updateRegistration(0, observable);
                if (observable != null) {
                    subtitleTextGet = observable.get();
                }

                // A missing observable leaves the text null, which counts as empty. For example, a
                // null or "" category gives GONE (8), while "Books" keeps VISIBLE (0).
                subtitleTextisEmpty = TextUtils.isEmpty(subtitleTextGet);
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags |= subtitleTextisEmpty ? 128L : 64L;
                }

                if (subtitleTextisEmpty) {
                    subtitleTextisEmptyViewVISIBLEViewGONE = 8;
                }
            }

            // 50 means kind change (bit 2), new holder or full invalidation. The same
            // empty-means-GONE rule applies to titleText.
            if ((50 & dirtyFlags) != 0) {
                if (pageModel != null) {
                    observable = pageModel.getKind();
                } else {
                    observable = null;
                }

                this.updateRegistration(1, observable);
                if (observable != null) {
                    titleTextGet = observable.get();
                }

                titleTextisEmpty = TextUtils.isEmpty(titleTextGet);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= titleTextisEmpty ? 512L : 256L;
                }

                if (titleTextisEmpty) {
                    titleTextisEmptyViewVISIBLEViewGONE = 8;
                }
            }

            // 52 means reading change (bit 4), new holder or full invalidation. valueText's
            // visibility is never changed here.
            if ((52 & dirtyFlags) != 0) {
                if (pageModel != null) {
                    observable = pageModel.getReading();
                } else {
                    observable = null;
                }

                this.updateRegistration(2, observable);
                if (observable != null) {
                    footerTextGet = observable.get();
                }
            }

            // 56 means name change (bit 8), new holder or full invalidation. The name string is
            // what the icon loader receives.
            if ((56 & dirtyFlags) != 0) {
                if (pageModel != null) {
                    observable = pageModel.getName();
                } else {
                    observable = null;
                }

                this.updateRegistration(3, observable);
                if (observable != null) {
                    detailTextGet = observable.get();
                }
            }
        }

        // Each view is written only when its own group's bits are set. For example, a kind change
        // alone updates just titleText.
        if ((50 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, titleTextGet);
            this.titleText.setVisibility(titleTextisEmptyViewVISIBLEViewGONE);
        }

        if ((49 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitleTextGet);
            this.subtitleText.setVisibility(subtitleTextisEmptyViewVISIBLEViewGONE);
        }

        if ((52 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.valueText, footerTextGet);
        }

        // Without a holder, clickHandler is null here.
        if ((dirtyFlags & 48) != 0) {
            ViewBindings.setClickListener(rootLayout, clickHandler);
        }

        if ((56 & dirtyFlags) != 0) {
            // Loads the image for the name string into iconView. The remaining arguments are fixed
            // for every row.
            ViewBindings.loadImageWithStatus(this.iconView, detailTextGet, true, 0, false);
        }

    }

    /**
     * Bit 16 makes the next pass re-read all four observables and rebuild the click handler.
     * notifyPropertyChanged(1) uses the same id that setVariable accepts.
     */
    @Override
    public void setPageModel(@Nullable SearchSummaryAdapter.SearchSummaryViewHolder Model) {
        this.mPageModel = Model;
        synchronized (this) {
            dirtyFlags |= 16;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * One instance per binding, repointed by withModel so it always refers to the holder the row
     * currently shows.
     */
    public static class ItemClickHandler extends ClickListenerBase {
        private SearchSummaryAdapter.SearchSummaryViewHolder model;

        @Override
        public void onViewClick(View view) {
            // Forwards the click to the holder most recently passed to withModel.
            model.onSelectClick(view);
        }


        public ContactItemBinding2.ItemClickHandler withModel(SearchSummaryAdapter.SearchSummaryViewHolder model) {
            this.model = model;

            // Returns null for a null model, so no handler is produced for a missing holder.
            return model == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setPageModel((SearchSummaryAdapter.SearchSummaryViewHolder) variable);
            return true;
        }
        return false;
    }
}
