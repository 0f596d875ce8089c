/*
 * Holds, in final fields, a vendor key, a resource URL and verification parameters. OmSdkBuilders
 * creates one only after all three fields pass its checks.
 */
package ads.core;

import java.net.URL;

public final class VerificationResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    public VerificationResource(String vendorKey, URL url, String verificationParams) {
        this.vendorKey = vendorKey;
        this.resourceUrl = url;
        this.verificationParameters = verificationParams;
    }
}
