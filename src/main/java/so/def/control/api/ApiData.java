/*
 * A Gson-mapped reply envelope: the short JSON keys map to readable fields, and the payload sits
 * in data, typed by T.
 */
package so.def.control.api;

import com.google.gson.annotations.SerializedName;

public final class ApiData<T> {
    @SerializedName("api") public String api;
    /**
     * ApiCallTask throws ApiFailure when this is false, and ErrorHandler then shows msg.
     */
    @SerializedName("suc") public boolean success;
    @SerializedName("code") public String code;
    @SerializedName("msg") public String message;
    @SerializedName("data") public T data;
    @SerializedName("v") public String version;

    /**
     * True whenever data is non-null, including when the payload object has no content.
     */
    public final boolean hasData() {
        return data != null;
    }

    @Override
    public final String toString() {
        return "ApiData{" + "api='" + api + '\'' +
          ", v='" + version + '\'' +
          ", suc=" + success +
          ", code='" + code + '\'' +
          ", msg='" + message + '\'' +
          ", data=" + data +
          '}';
    }
}
