/*
 * Declares five file and folder calls; four emit ContactPagingResponse and getFileInfo emits
 * RegisteredUserSearchResponse, each through an RxJava Flowable.
 */
package remote.api;

import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse;

import io.reactivex.Flowable;

public interface FileApi {

    /**
     * Mixes a long id, an int type and a String id, unlike createFolder, which takes three
     * Strings.
     */
    Flowable<ContactPagingResponse> uploadFile(long fileId,
                                          int previewType,
                                          String cabinetId);

    Flowable<ContactPagingResponse> createFolder(String fileId,
                                            String groupId,
                                            String status);

    /**
     * All six arguments are Strings, time included, so their order is checked only by position and
     * never by the compiler.
     */
    Flowable<ContactPagingResponse> createShare(String departmentId,
                                           String time,
                                           String newParentId,
                                           String from,
                                           String to,
                                           String resourceType);

    Flowable<RegisteredUserSearchResponse> getFileInfo(String cameraId, int questionType);

    /**
     * Takes five Strings; as with createShare, swapping name, newName or dueDate still compiles.
     */
    Flowable<ContactPagingResponse> renameFile(String name,
                                          String parentFolderId,
                                          String newName,
                                          String newDescription,
                                          String dueDate);
}
