/*
 * Holds final references to the views of a contact detail screen plus a presenter slot, for a
 * concrete subclass to fill. The constructor forwards the binding component, root view and local
 * observable count to ViewDataBinding, then stores each view parameter once in the field of the
 * same name. Nothing here reads, binds or changes a view, and mViewModel has neither setter nor
 * getter in this class. The views fall into ItemContactDetail rows, two ItemContactDetailMultiData
 * rows, three ContactPhotoView fields, layout containers, toolbar and app bar parts, text views
 * and image views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalmenex.v2.widget.CustomNestedScrollView;
import com.dalmenex.v2.widget.ItemContactDetail;
import com.dalmenex.v2.widget.ItemContactDetailMultiData;
import com.dalmenex.v2.widget.TouchImageView;

import app.contactdetail.ContactDetailPresenter2;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract and without executeBindings, setVariable or the other binding callbacks, so a concrete
 * subclass must provide both the views and all binding logic.
 */
public abstract class ContactDetailBinding2 extends ViewDataBinding {
    /**
     * Declared first and passed first; the parameter order of the constructor, not the field name,
     * decides which view ends up here.
     */
    @NonNull
    public final ItemContactDetail detailName;
    /**
     * appBar, collapsingToolbar and toolbar are the only app bar and toolbar widgets held; this
     * class sets up no link between them.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.LinearLayout layoutInfo;
    @NonNull
    public final android.widget.LinearLayout layoutContact;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * ContactPhotoView is neither imported nor qualified, so under Java's naming rules it resolves
     * to a type in this same package; photoContainer and headerPhoto use the same type.
     */
    @NonNull
    public final ContactPhotoView photoFirst;
    /**
     * Phone and email use ItemContactDetailMultiData, a different type from the ItemContactDetail
     * rows around them, so code that handles detail rows by that one type will not reach these
     * two.
     */
    @NonNull
    public final ItemContactDetailMultiData multiDataPhone;
    @NonNull
    public final ItemContactDetailMultiData multiDataEmail;
    @NonNull
    public final ItemContactDetail detailBirthday;
    @NonNull
    public final ItemContactDetail detailNickname;
    @NonNull
    public final ItemContactDetail detailCompany;
    @NonNull
    public final ItemContactDetail detailDepartment;
    @NonNull
    public final ItemContactDetail detailTitle;
    @NonNull
    public final ItemContactDetail detailMemo;
    @NonNull
    public final ItemContactDetail detailWebsite;
    @NonNull
    public final ItemContactDetail detailAddress;
    @NonNull
    public final ItemContactDetail detailZip;
    @NonNull
    public final ItemContactDetail detailRegion;
    @NonNull
    public final ItemContactDetail detailCountry;
    @NonNull
    public final ItemContactDetail detailFax;
    @NonNull
    public final ItemContactDetail detailMobile;
    @NonNull
    public final ItemContactDetail detailHome;
    @NonNull
    public final ItemContactDetail detailWork;
    @NonNull
    public final ItemContactDetail detailSocial;
    @NonNull
    public final ItemContactDetail detailAnniversary;
    @NonNull
    public final ItemContactDetail detailUrl;
    @NonNull
    public final ItemContactDetail detailRelation;
    @NonNull
    public final ItemContactDetail detailGroup;
    /**
     * A plain LinearLayout placed among the detail rows in the parameter list; because the field
     * is final, callers can change its children but never replace the container itself.
     */
    @NonNull
    public final android.widget.LinearLayout layoutExtra;
    @NonNull
    public final ItemContactDetail detailFirstName;
    @NonNull
    public final ItemContactDetail detailLastName;
    @NonNull
    public final ItemContactDetail detailMiddleName;
    /**
     * textViewHeading and several other labels are AppCompatTextView while textViewCaption is a
     * plain TextView; both are TextViews, so a helper meant for all of them should take TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewSubheading;
    /**
     * The only LinearLayoutCompat here; the other containers are android.widget.LinearLayout, so
     * code typed to one container class will not accept this one.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutChips;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewBadge;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final android.widget.LinearLayout layoutActions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewAvatar;
    /**
     * The only TouchImageView; it cannot be passed where an AppCompatImageView is expected without
     * a cast.
     */
    @NonNull
    public final TouchImageView imageViewPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewCover;
    /**
     * The fourteen section rows are separate fields rather than an array, so any code that walks
     * them has to name each one.
     */
    @NonNull
    public final ItemContactDetail detailSection1;
    @NonNull
    public final ItemContactDetail detailSection2;
    @NonNull
    public final ItemContactDetail detailSection3;
    @NonNull
    public final ItemContactDetail detailSection4;
    @NonNull
    public final ItemContactDetail detailSection5;
    @NonNull
    public final ItemContactDetail detailSection6;
    @NonNull
    public final ItemContactDetail detailSection7;
    @NonNull
    public final ItemContactDetail detailSection8;
    @NonNull
    public final ItemContactDetail detailSection9;
    @NonNull
    public final ItemContactDetail detailSection10;
    @NonNull
    public final ItemContactDetail detailSection11;
    @NonNull
    public final ItemContactDetail detailSection12;
    @NonNull
    public final ItemContactDetail detailSection13;
    @NonNull
    public final ItemContactDetail detailSection14;
    @NonNull
    public final ContactPhotoView photoContainer;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutSide;
    /**
     * A plain ImageView, unlike the AppCompatImageView fields such as imageViewCall and
     * imageViewClose.
     */
    @NonNull
    public final android.widget.ImageView imageViewIcon;
    @NonNull
    public final android.widget.TextView textViewCaption;
    /**
     * The only CustomNestedScrollView held, and so the one scroll container code can reach through
     * this binding.
     */
    @NonNull
    public final CustomNestedScrollView scrollContent;
    @NonNull
    public final ContactPhotoView headerPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewCall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewMail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewFavorite;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewClose;
    /**
     * The androidx appcompat Toolbar, not the framework android.widget.Toolbar.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewLabel;
    /**
     * detailPrimary and detailSecondary are the last two constructor parameters, so a subclass
     * must pass them after every other view.
     */
    @NonNull
    public final ItemContactDetail detailPrimary;
    @NonNull
    public final ItemContactDetail detailSecondary;

    /**
     * Not final and not set by the constructor, so it stays null until a subclass or same-package
     * code assigns it.
     */
    protected ContactDetailPresenter2 mViewModel;

    /**
     * Only a subclass can call this, and it must pass views in exactly this order; neighbouring
     * parameters share types such as ItemContactDetail or AppCompatImageView, so a swap still
     * compiles yet stores the wrong view.
     */
    protected ContactDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ItemContactDetail detailName, com.google.android.material.appbar.AppBarLayout appBar, android.widget.LinearLayout layoutHeader, android.widget.LinearLayout layoutInfo, android.widget.LinearLayout layoutContact, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, ContactPhotoView photoFirst, ItemContactDetailMultiData multiDataPhone, ItemContactDetailMultiData multiDataEmail, ItemContactDetail detailBirthday, ItemContactDetail detailNickname, ItemContactDetail detailCompany, ItemContactDetail detailDepartment, ItemContactDetail detailTitle, ItemContactDetail detailMemo, ItemContactDetail detailWebsite, ItemContactDetail detailAddress, ItemContactDetail detailZip, ItemContactDetail detailRegion, ItemContactDetail detailCountry, ItemContactDetail detailFax, ItemContactDetail detailMobile, ItemContactDetail detailHome, ItemContactDetail detailWork, ItemContactDetail detailSocial, ItemContactDetail detailAnniversary, ItemContactDetail detailUrl, ItemContactDetail detailRelation, ItemContactDetail detailGroup, android.widget.LinearLayout layoutExtra, ItemContactDetail detailFirstName, ItemContactDetail detailLastName, ItemContactDetail detailMiddleName, androidx.appcompat.widget.AppCompatTextView textViewHeading, androidx.appcompat.widget.AppCompatTextView textViewSubheading, androidx.appcompat.widget.LinearLayoutCompat layoutChips, androidx.appcompat.widget.AppCompatTextView textViewBadge, android.widget.LinearLayout layoutFooter, android.widget.LinearLayout layoutActions, androidx.appcompat.widget.AppCompatImageView imageViewAvatar, TouchImageView imageViewPhoto, androidx.appcompat.widget.AppCompatImageView imageViewCover, ItemContactDetail detailSection1, ItemContactDetail detailSection2, ItemContactDetail detailSection3, ItemContactDetail detailSection4, ItemContactDetail detailSection5, ItemContactDetail detailSection6, ItemContactDetail detailSection7, ItemContactDetail detailSection8, ItemContactDetail detailSection9, ItemContactDetail detailSection10, ItemContactDetail detailSection11, ItemContactDetail detailSection12, ItemContactDetail detailSection13, ItemContactDetail detailSection14, ContactPhotoView photoContainer, android.widget.LinearLayout layoutBottom, android.widget.LinearLayout layoutSide, android.widget.ImageView imageViewIcon, android.widget.TextView textViewCaption, CustomNestedScrollView scrollContent, ContactPhotoView headerPhoto, androidx.appcompat.widget.AppCompatImageView imageViewCall, androidx.appcompat.widget.AppCompatImageView imageViewMessage, androidx.appcompat.widget.AppCompatImageView imageViewMail, androidx.appcompat.widget.AppCompatImageView imageViewVideo, androidx.appcompat.widget.AppCompatImageView imageViewShare, androidx.appcompat.widget.AppCompatImageView imageViewFavorite, androidx.appcompat.widget.AppCompatImageView imageViewEdit, androidx.appcompat.widget.AppCompatImageView imageViewDelete, androidx.appcompat.widget.AppCompatImageView imageViewMore, androidx.appcompat.widget.AppCompatImageView imageViewBack, androidx.appcompat.widget.AppCompatImageView imageViewClose, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView textViewTitle, androidx.appcompat.widget.AppCompatTextView textViewSubtitle, androidx.appcompat.widget.AppCompatTextView textViewStatus, androidx.appcompat.widget.AppCompatTextView textViewLabel, ItemContactDetail detailPrimary, ItemContactDetail detailSecondary) {
        // _localFieldCount sizes the base class's table of observable slots, so it has to cover
        // every local field id the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored as given with no null check; the @NonNull on the fields is an
        // annotation only and is not checked at runtime.
        this.detailName = detailName;
        this.appBar = appBar;
        this.layoutHeader = layoutHeader;
        this.layoutInfo = layoutInfo;
        this.layoutContact = layoutContact;
        this.collapsingToolbar = collapsingToolbar;
        this.photoFirst = photoFirst;
        this.multiDataPhone = multiDataPhone;
        this.multiDataEmail = multiDataEmail;
        this.detailBirthday = detailBirthday;
        this.detailNickname = detailNickname;
        this.detailCompany = detailCompany;
        this.detailDepartment = detailDepartment;
        this.detailTitle = detailTitle;
        this.detailMemo = detailMemo;
        this.detailWebsite = detailWebsite;
        this.detailAddress = detailAddress;
        this.detailZip = detailZip;
        this.detailRegion = detailRegion;
        this.detailCountry = detailCountry;
        this.detailFax = detailFax;
        this.detailMobile = detailMobile;
        this.detailHome = detailHome;
        this.detailWork = detailWork;
        this.detailSocial = detailSocial;
        this.detailAnniversary = detailAnniversary;
        this.detailUrl = detailUrl;
        this.detailRelation = detailRelation;
        this.detailGroup = detailGroup;
        this.layoutExtra = layoutExtra;
        this.detailFirstName = detailFirstName;
        this.detailLastName = detailLastName;
        this.detailMiddleName = detailMiddleName;
        this.textViewHeading = textViewHeading;
        this.textViewSubheading = textViewSubheading;
        this.layoutChips = layoutChips;
        this.textViewBadge = textViewBadge;
        this.layoutFooter = layoutFooter;
        this.layoutActions = layoutActions;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewPhoto = imageViewPhoto;
        this.imageViewCover = imageViewCover;
        this.detailSection1 = detailSection1;
        this.detailSection2 = detailSection2;
        this.detailSection3 = detailSection3;
        this.detailSection4 = detailSection4;
        this.detailSection5 = detailSection5;
        this.detailSection6 = detailSection6;
        this.detailSection7 = detailSection7;
        this.detailSection8 = detailSection8;
        this.detailSection9 = detailSection9;
        this.detailSection10 = detailSection10;
        this.detailSection11 = detailSection11;
        this.detailSection12 = detailSection12;
        this.detailSection13 = detailSection13;
        this.detailSection14 = detailSection14;
        this.photoContainer = photoContainer;
        this.layoutBottom = layoutBottom;
        this.layoutSide = layoutSide;
        this.imageViewIcon = imageViewIcon;
        this.textViewCaption = textViewCaption;
        this.scrollContent = scrollContent;
        this.headerPhoto = headerPhoto;
        this.imageViewCall = imageViewCall;
        this.imageViewMessage = imageViewMessage;
        this.imageViewMail = imageViewMail;
        this.imageViewVideo = imageViewVideo;
        this.imageViewShare = imageViewShare;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewEdit = imageViewEdit;
        this.imageViewDelete = imageViewDelete;
        this.imageViewMore = imageViewMore;
        this.imageViewBack = imageViewBack;
        this.imageViewClose = imageViewClose;
        this.toolbar = toolbar;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewStatus = textViewStatus;
        this.textViewLabel = textViewLabel;
        this.detailPrimary = detailPrimary;
        // Every field is final, so each must be assigned exactly once in this constructor or
        // compilation fails.
        this.detailSecondary = detailSecondary;
    }

}
