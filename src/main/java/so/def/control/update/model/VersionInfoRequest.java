/*
 * Declares the request whose response is read as ApiData wrapping AppUpdateData; the class body is
 * empty, so its behaviour comes from ApiRequest and the annotations above it.
 */
package so.def.control.update.model;

import com.litesuits.http.a.c;
import com.litesuits.http.a.d;
import com.litesuits.http.a.k;

import java.util.concurrent.TimeUnit;

import so.def.control.api.ApiData;
import so.def.control.api.ApiRequest;

@com.litesuits.http.a.b_2(a = 12L, b = TimeUnit.HOURS)
@c(a = "version.info")
@d(a = com.litesuits.http.h.b.a_2.CacheFirst)
@k(a = "version.info")
public final class VersionInfoRequest extends ApiRequest<ApiData<AppUpdateData>> {
}
