/*
 * The base class for typed API requests; each subclass fixes T, which ApiCallTask reads by
 * reflection as the response type.
 */
package so.def.control.api;

import com.litesuits.http.h.b.h;

import workflow.step.SupplierBase;

public class ApiRequest<T extends ApiData> extends h<T> {
    /**
     * Only wraps this request in an ApiCallTask; no HTTP work happens until that task's get runs.
     */
    public final SupplierBase<T> toObservable() {
        return new ApiCallTask(this);
    }
}
