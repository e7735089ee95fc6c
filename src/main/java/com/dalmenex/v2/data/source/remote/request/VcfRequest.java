package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

/**
 * Carries the vcf string under the JSON key vcf, in a package-access field.
 */
public class VcfRequest extends BaseRequest {

    @JsonKey("vcf")
    @Exposed
    String vcf;

    public void setVcf(String vcf) {
        this.vcf = vcf;
    }
}
