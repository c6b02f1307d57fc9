/*
 * Turns a Throwable from an API call into a message string, shows it as a long toast when enabled,
 * and reports it through AnalyticsHelper. handle chooses by exception type: com.litesuits.http.b.c
 * exceptions go to the three overridden a(...) hooks, ApiFailure uses the server's msg, and
 * anything else gets a formatted unknown-error text. Callers read message from the returned
 * handler.
 */
package so.def.control.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.litesuits.control.R;

import so.def.control.helper.AnalyticsHelper;

public final class ErrorHandler extends com.litesuits.http.b.a.a_2 {

    protected Context context;
    public String message;
    private boolean showToast = true;

    public ErrorHandler(Context context, boolean showToast) {
        this.context = context;
        this.showToast = showToast;

    }

    public final ErrorHandler handle(Throwable e) {
        // Within com.litesuits.http.b.c, b_2 goes to the client hook, d to the network hook and e
        // to the server hook. Any other subtype is wrapped in a b_2 and also handled as a client
        // error. ex.a() runs after the hook in each of these cases.
        if (e instanceof com.litesuits.http.b.c) {
            com.litesuits.http.b.c ex = (com.litesuits.http.b.c) e;
            if (ex != null) {
                if (ex instanceof com.litesuits.http.b.b_2) {
                    a((com.litesuits.http.b.b_2) ex);
                } else if (ex instanceof com.litesuits.http.b.d) {
                    a();
                } else if (ex instanceof com.litesuits.http.b.e) {
                    a((com.litesuits.http.b.e) ex);
                } else {
                    a(new com.litesuits.http.b.b_2(ex));
                }
                ex.a();
            }
        } else if (e instanceof ApiFailure) {
            ApiFailure apiFailure = (ApiFailure) e;
            // When apiData is null, message is left unchanged, and the exc_biz fallback applies
            // only if message is null.
            if (apiFailure.apiData != null) {
                Log.e("ExceptionHandler", "TOP 异常:" + apiFailure.toString());
                message = apiFailure.apiData.message;
                AnalyticsHelper.reportApiException(apiFailure.apiData);
            }
            if (message == null) {
                message = context.getString(R.string.exc_biz);
            }
            if (showToast)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            // exc_unknown is formatted with the cause's toString when a cause exists, otherwise
            // with e's own message. For example, a wrapper around an IOException shows that
            // IOException's text.
            if (e.getCause() != null) {
                message = context.getString(R.string.exc_unknown,
                  e.getCause().toString());
            } else {
                message = context.getString(R.string.exc_unknown,
                  e.getMessage());
            }
            if (showToast)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            AnalyticsHelper.reportException(e);
        }
        // Prints the stack trace of each cause in the chain in turn; e itself is not printed here.
        Throwable cause = e;
        while ((cause = cause.getCause()) != null) {
            cause.printStackTrace();
        }
        return this;
    }

    @Override
    protected final void a(com.litesuits.http.b.b_2 e) {
        // The client-error hook sets the exc_client text and reports with the tag
        // Client_Exception.
        message = context.getString(R.string.exc_client);
        if (showToast)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        AnalyticsHelper.reportExceptionWithTag(e, "Client_Exception");
    }

    @Override
    protected final void a() {
        // The network-error hook calls reportNetException without passing any exception.
        message = context.getString(R.string.exc_net);
        if (showToast)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        AnalyticsHelper.reportNetException();
    }

    @Override
    protected final void a(com.litesuits.http.b.e e) {
        message = context.getString(R.string.exc_server);
        if (showToast)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        AnalyticsHelper.reportExceptionWithTag(e, "Server_Exception");
    }
}
