/*
 * Lists the tenant's service connections by name in a plain ListView and shows a tapped service's
 * API key in a message dialog. load fills services and the adapter together, so a row's position
 * indexes the matching ServiceConnection. showKey uses that connection's
 * tenantPaApiServiceSettingsId to request the key. Both requests are held in one
 * CompositeDisposable, which is cleared together with the view.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.api.ApiException
import app.base.BaseFragment
import app.repository.TenantServiceRepository
import app.rx.ApiObserver
import app.util.DialogHelper
import com.dalmenex.v2.data.model.ServiceConnection
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionApiKeyResponse
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionListResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * PA-API service connection keys: the tenant's services by name; tapping one reads its API key
 * and shows it.
 */
class ServiceConnectionKeysFragment : BaseFragment() {

    private val repository = TenantServiceRepository.getInstance()
    private val disposables = CompositeDisposable()
    /**
     * Kept parallel to the adapter's names: index i of each is the same service, which the click
     * listener relies on.
     */
    private val services = mutableListOf<ServiceConnection>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val list = ListView(inflater.context)
        // Starts empty and backed by a mutable list, so clear and addAll work; rows appear once
        // load succeeds.
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, mutableListOf())
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> showKey(services[position]) }
        load()
        return list
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        showProgress()
        disposables.add(repository.getCatalogList()!!.subscribeWith(object : ApiObserver<ServiceConnectionListResponse?>() {
            override fun onSuccess(response: ServiceConnectionListResponse?) {
                // Both lists are cleared before being filled, so a repeated load does not add
                // duplicates; a null response or list leaves them empty.
                services.clear()
                services.addAll(response?.serviceConnectionList.orEmpty())
                adapter.clear()
                adapter.addAll(services.map { it.serviceName })
            }

            override fun onError(error: ApiException) {
                DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
            }

            override fun onFinally() {
                super.onFinally()
                hideProgress()
            }
        }))
    }

    private fun showKey(service: ServiceConnection) {
        // No progress is shown for the key request, unlike load.
        disposables.add(repository.getCatalogItem(service.tenantPaApiServiceSettingsId)!!.subscribeWith(object : ApiObserver<ServiceConnectionApiKeyResponse?>() {
            override fun onSuccess(response: ServiceConnectionApiKeyResponse?) {
                // A missing response or key shows an empty message.
                DialogHelper.createMessageDialog(requireContext(), response?.apiKey.orEmpty())
            }

            override fun onError(error: ApiException) {
                DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
            }
        }))
    }
}
