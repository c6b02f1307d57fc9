/*
 * An unchecked exception that ApiCallTask throws when the server reports failure. It carries the
 * API name and the parsed reply, which ErrorHandler uses for the message and for reporting.
 */
package so.def.control.api;

public final class ApiFailure extends RuntimeException {
    public String apiName;
    public ApiData<?> apiData;

    public ApiFailure(String api, ApiData<?> r) {
        apiName = api;
        apiData = r;
    }

    /**
     * Nothing is passed to the RuntimeException constructor, so getMessage() is null; this
     * toString carries the detail instead.
     */
    @Override
    public final String toString() {
        return "ApiFailure{" + "apiName='" + apiName + '\'' +
          ", apiData=" + apiData +
          '}';
    }
}
