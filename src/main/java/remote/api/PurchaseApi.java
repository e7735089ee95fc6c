/*
 * Declares one call that sends a VcfRequest body and emits a Contact2 through a Flowable.
 */
package remote.api;

import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.remote.request.VcfRequest;

import io.reactivex.Flowable;

public interface PurchaseApi {

    Flowable<Contact2> getPurchase(VcfRequest vcfRequest);
}
