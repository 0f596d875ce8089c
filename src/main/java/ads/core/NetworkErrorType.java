/*
 * Enumerates network failure kinds, each mapped to a fixed string code that getValue returns for
 * the ValueProvider contract.
 */
package ads.core;

public enum NetworkErrorType implements ValueProvider {
    REQUEST_JSON_SERIALIZATION_ERROR("request_json_serialization_error"),
    RESPONSE_JSON_SERIALIZATION_ERROR("response_json_serialization_error"),
    RESPONSE_DATA_WRITE_ERROR("response_data_write_error"),
    /**
     * This code differs from the constant's name, so matching by name and matching by value give
     * different strings here.
     */
    DISPATCHER_EXCEPTION("network_failure_dispatcher_exception");

    public final String value;

    NetworkErrorType(String str) {
        this.value = str;
    }

    @Override // ads.core.ValueProvider
    public final String getValue() {
        return this.value;
    }
}
