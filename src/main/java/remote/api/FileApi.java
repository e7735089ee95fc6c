package remote.api;

import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse;

import nb.g_2;

/**
 * File calls. Most parameters are Strings, so the compiler does not catch arguments passed in the
 * wrong order.
 */
public interface FileApi {

    /**
     * fileId is a long here but a String in createFolder.
     */
    g_2<ContactPagingResponse> uploadFile(long fileId,
                                          int previewType,
                                          String cabinetId);

    g_2<ContactPagingResponse> createFolder(String fileId,
                                            String groupId,
                                            String status);

    /**
     * Six String parameters in a row, where only the order tells them apart.
     */
    g_2<ContactPagingResponse> createShare(String departmentId,
                                           String time,
                                           String newParentId,
                                           String from,
                                           String to,
                                           String resourceType);

    g_2<RegisteredUserSearchResponse> getFileInfo(String cameraId, int questionType);

    /**
     * Five String parameters, where only the order tells them apart.
     */
    g_2<ContactPagingResponse> renameFile(String name,
                                          String parentFolderId,
                                          String newName,
                                          String newDescription,
                                          String dueDate);
}
