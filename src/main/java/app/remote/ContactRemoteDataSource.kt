/*
 * Builds Flowable requests for contact and department data, each on a service that TokenManager
 * creates per call, some pinned to an API version read from ApiVersionHelper. Every result passes
 * through the same RxTransformers flatMap operator and compose transformer. One instance is shared
 * through getInstance, which creates it on first use.
 */
package app.remote

import api.TokenManager
import app.util.ApiVersionHelper
import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse
import io.reactivex.Flowable
import app.rx.RxTransformers
import remote.api.ContentRemoteSource

/**
 * ContentRemoteSourceを実装するクラス
 */
class ContactRemoteDataSource private constructor() : ContentRemoteSource {
    /**
     * A null current version throws at the !! before any service or request is built.
     */
    override fun getContentDetail(contactIds: String?): Flowable<ContactListResponse> {
        return TokenManager.createServiceForVersion(
            ApiVersionHelper.getCurrentVersion()!!
        ).getIbashoFloors(contactIds)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    override fun getContentList(
        departmentId: Long,
        businessCodeId: Int
    ): Flowable<List<Department?>?>? {
        return TokenManager.createDefaultService().getDepartments(departmentId, businessCodeId, 15)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    override fun searchContent(
        pageId: Long,
        businessCodeId: Int,
        sort: String?
    ): Flowable<ContactSearchPageResponse?>? {
        // Uses the home version rather than the current one, and a null value fails at the !! in
        // the same way.
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForHome()!!)
            .getDepartmentUsers(pageId, businessCodeId, 15, sort)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    /**
     * A custom getter, so each read builds a fresh service and Flowable instead of caching one.
     */
    override val contentTypes: Flowable<BizAnpiContactResponse> get() {
        return TokenManager.createDefaultService().getBizAnpiSettings()
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    companion object {
        private var instance: ContactRemoteDataSource? = null

        fun getInstance(): ContactRemoteDataSource {
            // Reads the field once into a local so the null check and the return see the same
            // reference.
            var current = instance
            if (current == null) {
                current = ContactRemoteDataSource()
                instance = current
            }
            return current
        }
    }
}
