/*
 * Presents one object that answers both the local PlaylistState contract and the remote MailboxApi
 * contract, so callers reach stored settings and server calls through a single entry point. It
 * holds no data of its own: every method forwards its arguments unchanged to either the local
 * source or the remote source and returns that source's result as is. Local methods return plain
 * values or void at once. Remote methods hand back RxJava Flowable or Completable streams that do
 * nothing until subscribed, apart from streamFeed, which returns a Retrofit Response directly.
 */
package app.repository;

import app.api.ApiResponse;
import app.contract.PlaylistState;
import app.remote.ApiSource;
import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.model.DisplayDivisionSetting;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.data.source.local.datasource.GeneralSettingsDataSource;
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ContactNameRequest;
import com.dalmenex.v2.data.source.remote.request.SetDefaultDisplayRequest;
import com.dalmenex.v2.data.source.remote.request.TrimmedContactsRequest;
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse;
import com.dalmenex.v2.data.source.remote.response.DownloadFoldersResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse;
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse;
import com.dalmenex.v2.data.source.remote.response.ReasonResultResponse;
import com.dalmenex.v2.data.source.remote.response.ResultErrorResponse;
import com.dalmenex.v2.data.source.remote.response.SortScoreResponse;
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse;
import com.dalmenex.v2.data.source.remote.response.ValidationErrorResponse;
import remote.api.MailboxApi;

import java.io.IOException;
import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import retrofit2.Response;

/**
 * Because it implements both interfaces, code written against PlaylistState or MailboxApi can be
 * given this repository in place of the underlying source without change.
 */
public class AccountRepository implements PlaylistState, MailboxApi {
    /**
     * Volatile, so once one thread writes the created instance, other threads reading the field
     * see that write rather than a stale null.
     */
    private static volatile AccountRepository instance;
    /**
     * Receives every settings read and write; the repository caches nothing, so each getter
     * returns whatever the local source holds at that moment.
     */
    private final PlaylistState localSource;
    /**
     * Receives every network call; threading and error reporting come from this source and its
     * returned streams, not from the repository.
     */
    private final MailboxApi remoteSource;

    /**
     * Private so that instances come only from getInstance, which supplies the concrete local and
     * remote singletons.
     */
    private AccountRepository(PlaylistState local, MailboxApi remote) {
        this.localSource = local;
        this.remoteSource = remote;
    }

    /**
     * Builds the repository lazily on the first call, wiring in the settings data source and the
     * API source, and returns that same object on each later call.
     */
    public static AccountRepository getInstance() {
        // Only a call that sees a null field constructs; afterwards the stored instance is
        // returned without asking either source for its instance again.
        if (instance == null) {
            instance = new AccountRepository(
                    GeneralSettingsDataSource.getInstance(),
                    ApiSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public Sort getCurrent(){
        return localSource.getCurrent();
    }

    /**
     * The three int arguments are passed through in the same order, so their meaning and valid
     * ranges are defined by the remote source alone.
     */
    @Override
    public Flowable<PaFolderListResponse> loadFeed(int i, int i2, int i3){
        return remoteSource.loadFeed(i, i2, i3);
    }

    @Override
    public List<DisplayDivisionSetting> getLinks(){
        return localSource.getLinks();
    }

    @Override
    public Flowable<PaFolderListResponse> loadFeedCached(int i, int i2, boolean z){
        return remoteSource.loadFeedCached(i, i2, z);
    }

    @Override
    public List<Folders> getEntries(){
        return localSource.getEntries();
    }

    /**
     * Unlike the Flowable calls, this returns a Retrofit Response object rather than a lazy
     * stream. Any IOException from the remote source propagates straight to the caller, which must
     * catch or declare it.
     */
    @Override
    public Response<ApiResponse<PaFolderListResponse>> streamFeed(int i, int i2, boolean z) throws IOException {
        return remoteSource.streamFeed(i, i2, z);
    }

    @Override
    public Flowable<List<ContactGroup>> listAccounts(){
        return remoteSource.listAccounts();
    }

    @Override
    public Flowable<DownloadFoldersResponse> loadTimeline(int i, int i2, int i3){
        return remoteSource.loadTimeline(i, i2, i3);
    }

    @Override
    public Flowable<PaContactListResponse> loadThread(int i, String str){
        return remoteSource.loadThread(i, str);
    }

    @Override
    public Flowable<PaContactListResponse> loadThreadPage(int i, long j, int i2){
        return remoteSource.loadThreadPage(i, j, i2);
    }

    @Override
    public Flowable<ValidationErrorResponse> submitForm(String str, long j, ContactIdsRequest contactIdsRequest){
        return remoteSource.submitForm(str, j, contactIdsRequest);
    }

    @Override
    public Flowable<PaContactListResponse> loadThreadByIds(int i, String str, List<Long> list){
        return remoteSource.loadThreadByIds(i, str, list);
    }

    @Override
    public Flowable<ReasonResultResponse> sendMessage(String str, ContactNameRequest contactNameRequest){
        return remoteSource.sendMessage(str, contactNameRequest);
    }

    /**
     * Completable streams report only completion or an error, so callers of this and watchMessage
     * learn whether the call finished but receive no value.
     */
    @Override
    public Completable observeMessage(String str){
        return remoteSource.observeMessage(str);
    }

    @Override
    public Flowable<DefaultDisplaySettingResponse> fetchInbox(){
        return remoteSource.fetchInbox();
    }

    @Override
    public Flowable<ContactListResponse> getMessage(String str){
        return remoteSource.getMessage(str);
    }

    @Override
    public void setBizAnpiAnswerOpened(boolean z){
        localSource.setBizAnpiAnswerOpened(z);
    }

    /**
     * The list is handed to the local source as given; whether it is copied or kept by reference
     * is decided there, as it is for setItems and setOrder.
     */
    @Override
    public void setEntries(List<Folders> list){
        localSource.setEntries(list);
    }

    @Override
    public void setUpdateListContact(boolean z){
        localSource.setUpdateListContact(z);
    }

    @Override
    public Flowable<ReasonResultResponse> sendDraft(ContactNameRequest contactNameRequest){
        return remoteSource.sendDraft(contactNameRequest);
    }

    @Override
    public List<Folders> getItems(){
        return localSource.getItems();
    }

    @Override
    public void setItems(List<Folders> list){
        localSource.setItems(list);
    }

    @Override
    public Flowable<BizAnpiContactResponse> fetchFolders(){
        return remoteSource.fetchFolders();
    }

    @Override
    public void setHead(Sort inviteSort){
        localSource.setHead(inviteSort);
    }

    @Override
    public Sort getHead(){
        return localSource.getHead();
    }

    @Override
    public Flowable<ResultErrorResponse> moveMessages(List<String> list){
        return remoteSource.moveMessages(list);
    }

    @Override
    public void setUpdateGroup(boolean z){
        localSource.setUpdateGroup(z);
    }

    /**
     * Index-based access, here and in removeAt and insertAt, is passed straight through with no
     * bounds check in this class, so the local source alone decides what an out-of-range index
     * does.
     */
    @Override
    public Sort getAt(int i){
        return localSource.getAt(i);
    }

    @Override
    public void removeAt(int i){
        localSource.removeAt(i);
    }

    /**
     * Read fresh from the local source on every call, as isActive is, so no flag value is held
     * between calls.
     */
    @Override
    public boolean isReady(){
        return localSource.isReady();
    }

    @Override
    public String getName(){
        return localSource.getName();
    }

    @Override
    public List<Folders> getOrder(){
        return localSource.getOrder();
    }

    @Override
    public Flowable<ResultErrorResponse> deleteMessage(String str){
        return remoteSource.deleteMessage(str);
    }

    @Override
    public Flowable<ResultErrorResponse> updateMessage(String str, String str2){
        return remoteSource.updateMessage(str, str2);
    }

    @Override
    public void setTail(Sort inviteSort){
        localSource.setTail(inviteSort);
    }

    @Override
    public void setAnchor(Sort inviteSort){
        localSource.setAnchor(inviteSort);
    }

    @Override
    public void insertAt(int i, Sort inviteSort){
        localSource.insertAt(i, inviteSort);
    }

    @Override
    public void setOrder(List<Folders> list){
        localSource.setOrder(list);
    }

    @Override
    public int getCount(){
        return localSource.getCount();
    }

    @Override
    public Sort getCursor(){
        return localSource.getCursor();
    }

    @Override
    public Completable watchMessage(String str){
        return remoteSource.watchMessage(str);
    }

    @Override
    public void setCursor(Sort inviteSort){
        localSource.setCursor(inviteSort);
    }

    @Override
    public Flowable<BaseErrorResponse> searchMessages(SetDefaultDisplayRequest setDefaultDisplayRequest){
        return remoteSource.searchMessages(setDefaultDisplayRequest);
    }

    @Override
    public boolean isActive(){
        return localSource.isActive();
    }

    @Override
    public Flowable<SortScoreResponse> loadFolder(String str){
        return remoteSource.loadFolder(str);
    }

    @Override
    public void setNamed(String str, List<DisplayDivisionSetting> list){
        localSource.setNamed(str, list);
    }

    @Override
    public Flowable<List<ContactResultResponse>> markRead(TrimmedContactsRequest trimmedContactsRequest){
        return remoteSource.markRead(trimmedContactsRequest);
    }

    @Override
    public Sort getFirst(){
        return localSource.getFirst();
    }

    /**
     * Takes only two ints, unlike the three-argument loadFeed, and forwards them unchanged to a
     * separate remote method.
     */
    @Override
    public Flowable<PaFolderListResponse> loadPage(int i, int i2){
        return remoteSource.loadPage(i, i2);
    }

}
