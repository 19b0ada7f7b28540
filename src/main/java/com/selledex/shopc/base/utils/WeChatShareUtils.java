/*
 * Shows a bottom popup that shares a web page to a WeChat chat or to the timeline through the
 * Tencent OpenSDK. showSharePopup registers the API, inflates the menu, wires each button and then
 * shows the popup while dimming the activity. Dismissing the popup restores full opacity. Both
 * share buttons build the same message with the title, description, page URL and a 150x150
 * thumbnail, and differ only in the target scene. The IWXAPI and the popup are fields of one
 * shared instance, so each call replaces the previous ones.
 */
package com.selledex.shopc.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareUtils {
    public static WeChatShareUtils instance;
    private IWXAPI wxApi;
    private PopupWindow popupWindow;

    /**
     * Builds the single shared instance on first use, under a class lock.
     */
    public static WeChatShareUtils getInstance() {
        if(instance == null) {
            synchronized(WeChatShareUtils.class) {
                if(instance == null) {
                    instance = new WeChatShareUtils();
                }
            }
        }
        return instance;
    }

    public void showSharePopup(final Activity activity, View parent, final String url, final String title, final String description, final int drawableId) {
        //对Api注册进行处理
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        View contentView = View.inflate(App.getInstance(), R.layout.popup_share_menu, null);
        ImageView vWechat = (ImageView)contentView.findViewById(R.id.iv_share_weixin);
        ImageView vWechatCircle = (ImageView)contentView.findViewById(R.id.iv_share_weixin_circle);
        TextView vCancel = (TextView) contentView.findViewById(R.id.tv_share_cancel);
        vWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads popupWindow only when clicked. The field is assigned further
                // down, before the popup is shown, so it is already set by then.
                popupWindow.dismiss();
                //调用SDK分享功能
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = title;
                msg.description = description;

                // Scaling returns a new bitmap unless the source is already 150x150. The original
                // is therefore recycled only when a copy was made, because recycling the same
                // instance would also destroy the thumbnail.
                Bitmap thumbBmp = BitmapFactory.decodeResource(activity.getResources(), drawableId);
                Bitmap thumbBmp2 = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
                if(thumbBmp2 != thumbBmp) {
                    thumbBmp.recycle();
                }
                //设置分享缩略图
                msg.thumbData = CommonUtils.bitmapToBytes(thumbBmp2, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends the page to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        });

        vWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The supported API level reported for the installed WeChat app is compared with a
                // fixed threshold. Below it, only a toast is shown.
                int wxSdkVersion = wxApi.getWXAppSupportAPI();
                //判断是否支持朋友圈
                if(wxSdkVersion >= 0x21020001) {
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = title;
                    msg.description = description;
                    Bitmap thumbBmp = BitmapFactory.decodeResource(activity.getResources(), drawableId);
                    Bitmap thumbBmp2 = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
                    if(thumbBmp2 != thumbBmp) {
                        thumbBmp.recycle();
                    }
                    msg.thumbData = CommonUtils.bitmapToBytes(thumbBmp2, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneTimeline posts the page to the timeline.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast("手机版本太低，暂不支持分享到朋友圈！");
                }
            }
        });

        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable with a background lets taps outside the popup
        // close it. Each close, whatever its cause, goes through the dismiss listener below.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_style);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f, activity);
            }
        });
        // The window is dimmed to 0.7 after the popup is shown. The dismiss listener resets it to
        // 1.0 whichever button or touch closed the popup.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.7f, activity);
    }

    private void setWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        attr.alpha = alpha;
        activity.getWindow().setAttributes(attr);
    }

    private String buildTransaction(String type) {
        // Appends the current time in milliseconds, so requests made in different milliseconds get
        // different transaction ids, such as "webpage" followed by the count. A null type yields
        // the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
