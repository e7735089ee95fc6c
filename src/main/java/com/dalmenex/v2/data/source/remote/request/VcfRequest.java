/*
 * Request body carrying VCF text in a package-private field that Gson writes as vcf.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VcfRequest extends BaseRequest {

    @SerializedName("vcf")
    @Expose
    String vcf;

    public void setVcf(String vcf) {
        this.vcf = vcf;
    }
}
