/*
 * A supplier step that runs one ApiRequest synchronously on the app's shared httpClient. It
 * returns the parsed reply, or ends with an exception when the call or the server reports failure.
 */
package so.def.control.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.litesuits.http.d_2;

import so.def.control.ControlApp;
import workflow.Task;
import workflow.step.SupplierBase;

final class ApiCallTask extends SupplierBase {
    final ApiRequest request;

    ApiCallTask(final ApiRequest request) {
        this.request = request;
    }

    @Override
    public final Object get() {
        d_2 httpClient = ControlApp.getInstance().httpClient;
        // The response type is read from the request class's generic superclass. For class X
        // extends ApiRequest<ApiData<Foo>> it is ApiData<Foo>; a superclass that is not
        // parameterized fails this cast.
        Type type = ((ParameterizedType) request.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        com.litesuits.http.i.b_2 response = httpClient.a(new com.litesuits.http.h.d(request, type));
        // A non-null f() is passed to Task.raise. Otherwise a reply whose suc flag is false
        // becomes an ApiFailure that carries response.b().b and the parsed body.
        if (response.f() != null) {
            Task.raise(response.f());
        } else if (!((ApiData) response.a()).success) {
            throw new ApiFailure(response.b().b, (ApiData) response.a());
        }
        return response.a();
    }
}
