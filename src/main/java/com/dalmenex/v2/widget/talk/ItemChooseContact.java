/*
 * Shows a horizontal strip of chosen contacts that hides itself whenever nothing is selected. The
 * adapter's selected-contact list holds all selection state. addContact and setData add a contact
 * only when its id is not already present. removeContact, or tapping a chip, removes the first id
 * match. setData with a list first strips already selected ids from that list, then gives it to
 * the adapter. Every change ends in updateState, which reports the selected ids, sets hasSelection
 * and toggles visibility. Additions then schedule a delayed scroll to the last chip.
 */
package com.dalmenex.v2.widget.talk;

import app.util.AppHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Contact;

import app.chat.adapter.ChooseContactAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import app.ui.binding.ContactChooserBinding;

public class ItemChooseContact extends FrameLayout{
    private ContactChooserBinding binding;
    private ChooseContactAdapter adapter;
    private ItemChooseContactListener listener;
    /**
     * Button label exposed to the layout and set through setTextButton.
     */
    public ObservableField<String> textButton = new ObservableField<>();
    /**
     * True only when at least one selected contact reports getVisible() true, so it can be false
     * while the strip is still shown.
     */
    public ObservableBoolean hasSelection = new ObservableBoolean();
    private Animation inAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_in);
    private Animation outAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_out);
    /**
     * Host callbacks: the full id set after every state update, the ids in adapter order on
     * confirm, and each contact tapped in the strip.
     */
    public interface ItemChooseContactListener{
        void onSelectedIdsChanged(HashSet<Long> ids);
        void onSelectionConfirmed(List<Long> ids);
        void onContactClicked(Contact item);
    }
    public ItemChooseContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Mutates the caller's list in place; collecting selected ids into a HashSet first makes each
     * item's check a single lookup.
     */
    private void removeSelected(List<Contact> items) {
        HashSet<Long> selectedIds = new HashSet<>();
        for (Contact selected: adapter.getSelectedContacts()) {
            selectedIds.add(selected.getId());
        }
        ListIterator<Contact> iterator = items.listIterator();
        while (iterator.hasNext()) {
            if (selectedIds.contains(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }
    /**
     * Matches by id rather than by object, so a different Contact instance with a selected id
     * counts as selected.
     */
    private boolean isSelected(Contact item) {
        for (Contact selected: adapter.getSelectedContacts()) {
            if (selected.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Example: with two selected contacts whose getVisible() values are false and true, the
     * listener gets both ids, hasSelection becomes true and the view is shown; with none selected,
     * an empty set is reported and the view is hidden.
     */
    private void updateState() {
        if (listener != null) {
            HashSet<Long> selectedIds = new HashSet<>();
            for (Contact selected: adapter.getSelectedContacts()) {
                selectedIds.add(selected.getId());
            }
            listener.onSelectedIdsChanged(selectedIds);
        }
        boolean isVisible = false;
        for (Contact selected: adapter.getSelectedContacts()) {
            if(selected.getVisible()==true){
                isVisible =true;
                break;
            }
        }
        hasSelection.set(isVisible);
        if (adapter.getSelectedContacts().size() == 0) {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The layout is inflated into this FrameLayout and bound to it, so the layout's
        // expressions can read textButton and hasSelection.
        binding = (ContactChooserBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_choose_contact, ItemChooseContact.this, true);
        binding.setContact(this);
        // The adapter must exist before setVisibility runs below, because the overridden
        // setVisibility reads its selection.
        adapter = new ChooseContactAdapter();
        AppHelper.setupHorizontalRecycler(binding.contactList,false);
        binding.contactList.setAdapter(adapter);
        binding.contactList.setOnTouchListener((view, ev) -> onTouch(view,ev));
        adapter.setOnItemClickListener((item, position) -> onAdapterItemClick(item));
        setVisibility(View.GONE);
    }

    /**
     * Runs for every touch event, not only taps, and returns false so the RecyclerView still
     * receives the touch and can scroll.
     */
    private static boolean onTouch(View view, MotionEvent event) {
        view.performClick();
        AppHelper.hideKeyboardFromView(view);
        return false;
    }

    /**
     * Tapping a chip deselects it; the listener still hears about the tap when no matching id was
     * found.
     */
    private void onAdapterItemClick(Contact item) {
        if (removeMatching(item, adapter.getSelectedContacts())) {
            adapter.notifyChanged();
        }
        updateState();
        if (listener != null) {
            listener.onContactClicked(item);
        }
    }

    private void scrollToEnd() {
        // With an empty adapter there is nothing to scroll to.
        if (adapter.getItemCount() <= 0) {
            return;
        }
        binding.contactList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }
    /**
     * Stops at the first id match, so a duplicate id would leave the later entry selected.
     */
    private boolean removeMatching(Contact descriptor, List<Contact> items) {
        ListIterator<Contact> iterator = items.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == descriptor.getId()) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }
    /**
     * scrollToEnd reads the item count when the delayed callback runs, not when it is posted.
     */
    private void scheduleScroll() {
        binding.contactList.postOnAnimationDelayed(() -> scrollToEnd(), 300);
    }
    /**
     * A contact whose id is already selected is not added again, but state is still refreshed and
     * a scroll still scheduled.
     */
    public void addContact(Contact descriptor) {
        if (!isSelected(descriptor)) {
            adapter.addItem(descriptor);
        }
        updateState();
        scheduleScroll();
    }

    /**
     * Takes a View so it can serve as a click handler; with an empty selection it does nothing,
     * even when a listener is set.
     */
    public void confirmSelection(View v) {
        if(adapter.getSelectedContacts().size() <= 0){
            return;
        }
        if (listener != null) {
            List<Long> selectedIds = new ArrayList<>();
            for (Contact selected : adapter.getSelectedContacts()) {
                selectedIds.add(selected.getId());
            }
            listener.onSelectionConfirmed(selectedIds);
        }
    }

    public void removeContact(Contact descriptor) {
        if (removeMatching(descriptor, adapter.getSelectedContacts())) {
            adapter.notifyChanged();
        }
        updateState();
    }

    public void setData(List<Contact> items) {
        removeSelected(items);
        adapter.setItems(items);
        updateState();
        scheduleScroll();
    }
    /**
     * Behaves exactly like addContact.
     */
    public void setData(Contact item) {
        if (!isSelected(item)) {
            adapter.addItem(item);
        }
        updateState();
        scheduleScroll();
    }
    public void setItemChooseContactListener(ItemChooseContactListener listener) {
        this.listener = listener;
    }

    public void setTextButton(String text){
        textButton.set(text);
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(adapter.getSelectedContacts().size() == 0){
            super.setVisibility(View.GONE);
        }
    }
}
