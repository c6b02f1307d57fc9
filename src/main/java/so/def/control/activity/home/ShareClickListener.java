/*
 * Dialog button handler that shares the app's official website as a web page message to the
 * timeline scene through the WX open SDK. It fills the title and description from string resources
 * and attaches a 150 by 150 thumbnail made from a drawable. It then sends the request through the
 * app's WX API object.
 */
package so.def.control.activity.home;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.litesuits.control.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import so.def.control.util.BitmapUtil;

final class ShareClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    ShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = activity.getString(R.string.setting_official_website);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.getString(R.string.setting_share_wx_title);
        msg.description = activity.getString(R.string.setting_share_message);
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_moments);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        msg.thumbData = BitmapUtil.toByteArray(scaledBitmap);
        // Recycling happens only after toByteArray has run, so the bytes are taken even when
        // createScaledBitmap returned the source bitmap itself.
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = HomeActivity.buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        activity.app.getWxApi().sendReq(req);
    }
}
