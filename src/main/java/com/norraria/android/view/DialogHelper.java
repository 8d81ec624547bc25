/*
 * Builds the app's modal dialogs and full-screen popup windows from two layouts. The three dialog
 * builders inflate one shared prompt layout, hide each part whose argument is null, attach click
 * listeners from this package, and store the result in currentDialog before returning it without
 * showing it. Those listeners read currentDialog when clicked, so they act on the dialog built
 * last. The popup builders inflate a share or loading layout into a focusable full-size
 * PopupWindow and show it at once, routing share clicks to a ShareCallback.
 */
package com.norraria.android.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraria.android.R;
import com.norraria.android.callback.RecordViewBinder;
import com.norraria.android.callback.ValueListener;

public final class DialogHelper {

    /**
     * Written by every dialog builder and read by the cancel, dismiss and confirm listeners; each
     * new dialog replaces the reference. It starts null, which the cancel and dismiss listeners
     * check before use.
     */
    static Dialog currentDialog = null;
    
    /**
     * Builds a non-cancelable dialog with a text field; any resource id may be null to hide the
     * title or a button. The caller must call show() on the result. Cancel dismisses the stored
     * dialog, and confirm passes the field's text through ConfirmInputListener to valueListener.
     */
    public static Dialog createInputDialog(final Context context, Integer promptRes, 
            Integer cancelButtonRes, Integer confirmButtonRes, ValueListener<String> valueListener) {
        // LayoutInflater.from uses the given context, so its theme styles the inflated views.
        LayoutInflater inflater = LayoutInflater.from(context);
        /*
         * 调用inflate()有两个或者三个参数，
         * 第一个参数是要加载的布局ID，
         * 第二个参数是要加载布局的父布局，
         * 第三个参数true表示加载的布局是否需要挂载到父布局（第二个参数提供的）上。
         * 如果第三个参数不传，那么第二个参数父布局为加载的布局的LayoutParams服务。
         * 如果最后返回的view最终不需要在加到父布局中的话，第二个参数父布局应置为null。
         */
        View dialogView = inflater.inflate(R.layout.dialog_aloha_prompt, new LinearLayout(context), false);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.close_tv);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.close_tv_02);
        TextView titleView = (TextView) dialogView.findViewById(R.id.first_aloha_title);
        EditText inputEdit = (EditText) dialogView.findViewById(R.id.first_hehe_edit);
        // The same layout serves the prompt dialogs, which never touch this field, so it is made
        // visible only here.
        inputEdit.setVisibility(View.VISIBLE);
        View verticalLine = dialogView.findViewById(R.id.vertical_line);
        // A null id hides the view with GONE so it takes no space; a non-null id must name a
        // string resource, or getString throws Resources.NotFoundException.
        if (promptRes == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(context.getResources().getString(promptRes));
        }
        if (cancelButtonRes == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(context.getResources().getString(cancelButtonRes));
        }
        // Confirm and the vertical divider are made visible only on this branch; with a null id
        // the divider keeps the visibility the layout gives it.
        if (confirmButtonRes == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(context.getResources().getString(confirmButtonRes));
            confirmButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
        }
        // Cancel here calls dismiss() rather than cancel(), so an OnCancelListener set on the
        // returned dialog is not run by this button.
        cancelButton.setOnClickListener(new DismissDialogListener());
        // Empty text clears the listener's value and dismisses the dialog; non-empty text goes to
        // setValue and this click does not dismiss.
        confirmButton.setOnClickListener(new ConfirmInputListener(inputEdit, valueListener));
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // its buttons are the only way to close it.
        currentDialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        return currentDialog;
    }
    
    /**
     * 创建弹出窗口
     * @param context 上下文
     * @param promptRes 窗口标题
     * @param messageRes 窗口信息
     * @param cancelButtonRes 取消按钮文字信息
     * @param confirmButtonRes 确定按钮文字信息
     * @param onClickListener 确定按钮点击事件监听器
     * @return
     */
    public static Dialog createPromptDialog(final Context context, Integer promptRes, Integer messageRes, 
            Integer cancelButtonRes, Integer confirmButtonRes, OnClickListener onClickListener) {
        // Builds the same layout with a message line instead of the text field, which it leaves as
        // the layout defines; the result is returned unshown.
        LayoutInflater inflater = LayoutInflater.from(context);
        /*
         * 调用inflate()有两个或者三个参数，
         * 第一个参数是要加载的布局ID，
         * 第二个参数是要加载布局的父布局，
         * 第三个参数true表示加载的布局是否需要挂载到父布局（第二个参数提供的）上。
         * 如果第三个参数不传，那么第二个参数父布局为加载的布局的LayoutParams服务。
         * 如果最后返回的view最终不需要在加到父布局中的话，第二个参数父布局应置为null。
         */
        View dialogView = inflater.inflate(R.layout.dialog_aloha_prompt, new LinearLayout(context), false);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.close_tv);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.close_tv_02);
        TextView titleView = (TextView) dialogView.findViewById(R.id.first_aloha_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.first_aloha_message);
        View verticalLine = dialogView.findViewById(R.id.vertical_line);
        if (promptRes == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(context.getResources().getString(promptRes));
        }
        // Null hides the message with GONE; otherwise the resource must exist or getString throws.
        if (messageRes == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(context.getResources().getString(messageRes));
        }
        if (cancelButtonRes == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(context.getResources().getString(cancelButtonRes));
        }
        if (confirmButtonRes == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(context.getResources().getString(confirmButtonRes));
            confirmButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
        }
        // CancelDialogListener calls cancel(), which runs any OnCancelListener on the dialog and
        // then dismisses it.
        cancelButton.setOnClickListener(new CancelDialogListener());
        // The caller's listener is attached as is and nothing here closes the dialog on confirm,
        // so that listener has to dismiss the returned dialog if it should close.
        confirmButton.setOnClickListener(onClickListener);
        currentDialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        return currentDialog;
    }

    /**
     * 创建弹出窗口
     * @param context 上下文
     * @param title 窗口标题
     * @param message 窗口信息
     * @param cancelBtn 取消按钮文字信息
     * @param confirmBtn 确定按钮文字信息
     * @param onClickListener 确定按钮点击事件监听器
     * @return
     */
    public static Dialog createPromptDialogWithText(final Context context, String title, String message,
            String cancelBtn, String confirmBtn, OnClickListener onClickListener) {
        // Takes literal strings instead of resource ids, so no resource lookup can throw; only a
        // null string hides its view.
        LayoutInflater inflater = LayoutInflater.from(context);
        /*
         * 调用inflate()有两个或者三个参数，
         * 第一个参数是要加载的布局ID，
         * 第二个参数是要加载布局的父布局，
         * 第三个参数true表示加载的布局是否需要挂载到父布局（第二个参数提供的）上。
         * 如果第三个参数不传，那么第二个参数父布局为加载的布局的LayoutParams服务。
         * 如果最后返回的view最终不需要在加到父布局中的话，第二个参数父布局应置为null。
         */
        View dialogView = inflater.inflate(R.layout.dialog_aloha_prompt, new LinearLayout(context), false);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.close_tv);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.close_tv_02);
        TextView titleView = (TextView) dialogView.findViewById(R.id.first_aloha_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.first_aloha_message);
        View verticalLine = dialogView.findViewById(R.id.vertical_line);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        if (cancelBtn == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancelBtn);
        }
        if (confirmBtn == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(confirmBtn);
            confirmButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
        }
        // CancelPromptListener cancels the stored dialog when it is showing, the same as
        // CancelDialogListener.
        cancelButton.setOnClickListener(new CancelPromptListener());
        confirmButton.setOnClickListener(onClickListener);
        currentDialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        return currentDialog;
    }
    
    /**
     * Shows and returns a popup that fills the window; the caller keeps the returned window to
     * dismiss it when loading ends.
     */
    public static PopupWindow createLoadingPopup(final Context context) {
        // LayoutInflater.from wraps this same getSystemService call, so the popups get the same
        // inflater the dialogs use.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /*
         * 调用inflate()有两个或者三个参数，
         * 第一个参数是要加载的布局ID，
         * 第二个参数是要加载布局的父布局，
         * 第三个参数true表示加载的布局是否需要挂载到父布局（第二个参数提供的）上。
         * 如果第三个参数不传，那么第二个参数父布局为加载的布局的LayoutParams服务。
         * 如果最后返回的view最终不需要在加到父布局中的话，第二个参数父布局应置为null。
         */
        View popupWindowView = inflater.inflate(R.layout.popup_loading, new LinearLayout(context), false);
        // MATCH_PARENT in both directions plus focusable true means the popup covers the window
        // and takes key events and touches while it shows.
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setContentView(popupWindowView);
        // BOTTOM gravity with 0,0 offsets anchors at the bottom edge; since the popup is full
        // size, it covers the whole window either way.
        popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        return popupWindow;
    }
    
    /**
     * Shows a share popup that opens on its upload section. recordViewBinder receives the progress
     * and error views plus an UploadDoneHandler, so upload state is driven from outside; the
     * handler's onCancel swaps the upload section for the share buttons. Every share button and
     * the close icon go to ShareActionListener, so shareCallback, given this window, decides when
     * to dismiss it.
     */
    public static PopupWindow createSharePopup(final Context context, RecordViewBinder recordViewBinder, OnClickListener onUploadRetryListener, OnClickListener onCancelUploadListener, ShareCallback<PopupWindow> shareCallback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /*
         * 分享弹窗布局
         */
        View popupWindowView = inflater.inflate(R.layout.popup_show_share, new LinearLayout(context), false);
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout uploadServerLayout = (RelativeLayout) popupWindowView.findViewById(R.id.upload_server_rl);
        LinearLayout shareToOtherAppLayout = (LinearLayout) popupWindowView.findViewById(R.id.share_to_other_app_ll);
        
        /*
         * 上传到服务器布局动态控制
         */
        ProgressBar progressBar = (ProgressBar) popupWindowView.findViewById(R.id.upload_works_progress_bar);
        TextView cancelUploadBtn = (TextView) popupWindowView.findViewById(R.id.cancel_upload_video);
        // INVISIBLE rather than GONE keeps the cancel button's space, so showing it later does not
        // move the views around it.
        cancelUploadBtn.setVisibility(View.INVISIBLE);
        TextView uploadWorksError = (TextView) popupWindowView.findViewById(R.id.upload_retry_tv);// 上传
        LinearLayout uploadWorksErrorLayout = (LinearLayout) popupWindowView
                .findViewById(R.id.wrap_network_error_upload_ll);
        RelativeLayout uploadWorksProgressLayout = (RelativeLayout) popupWindowView
                .findViewById(R.id.upload_works_progress_wrap_rl);
        // Retry and cancel-upload clicks go straight to the caller's listeners; this method keeps
        // no upload state of its own.
        uploadWorksError.setOnClickListener(onUploadRetryListener);
        cancelUploadBtn.setOnClickListener(onCancelUploadListener);
        
        uploadServerLayout.setVisibility(View.VISIBLE);
        // After this call only the binder changes these three views; UploadDoneHandler holds the
        // two section layouts for the later swap.
        recordViewBinder.bindViews(progressBar, uploadWorksErrorLayout, uploadWorksProgressLayout,
                new UploadDoneHandler(uploadServerLayout, shareToOtherAppLayout));
        // One listener instance serves all seven clickable views and tells them apart by view id.
        ShareActionListener actionListener = new ShareActionListener(shareCallback, popupWindow);
        TextView shareTitle = (TextView) popupWindowView.findViewById(R.id.share_title_tv);
        TextView shareWechat = (TextView) popupWindowView.findViewById(R.id.share_wechat_tv);
        TextView shareMoment = (TextView) popupWindowView.findViewById(R.id.share_moment_tv);
        TextView shareQq = (TextView) popupWindowView.findViewById(R.id.share_qq_tv);
        TextView shareQzone = (TextView) popupWindowView.findViewById(R.id.share_qzone_tv);
        TextView shareWeibo = (TextView) popupWindowView.findViewById(R.id.share_weibo_tv);
        TextView shareCopy = (TextView) popupWindowView.findViewById(R.id.share_copy_tv);
        ImageView closeShare = (ImageView) popupWindowView.findViewById(R.id.close_iv);
        shareWechat.setOnClickListener(actionListener);
        shareMoment.setOnClickListener(actionListener);
        shareQq.setOnClickListener(actionListener);
        shareQzone.setOnClickListener(actionListener);
        shareWeibo.setOnClickListener(actionListener);
        shareCopy.setOnClickListener(actionListener);
        closeShare.setOnClickListener(actionListener);
        shareTitle.setText(R.string.save_is_success_share_to_friend);
        // ARGB 0x99000000 is black at alpha 0x99, that is 153 of 255 or about 60% opaque, dimming
        // what lies behind the popup's content.
        ColorDrawable dw = new ColorDrawable(0x99000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setContentView(popupWindowView);
        popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        return popupWindow;
    }
    
    /**
     * Share popup without upload steps: the share buttons are made visible at once, and the upload
     * section keeps its layout visibility. ShareClickListener dismisses the window itself when
     * close is tapped, instead of calling shareCallback.onClose. Nothing is returned, so callbacks
     * reach the window only through the argument they receive.
     */
    public static void showSharePopup(final Context context, ShareCallback<PopupWindow> shareCallback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /*
         * 分享弹窗布局
         */
        View popupWindowView = inflater.inflate(R.layout.popup_show_share, new LinearLayout(context), false);
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout shareToOtherAppLayout = (LinearLayout) popupWindowView.findViewById(R.id.share_to_other_app_ll);
        shareToOtherAppLayout.setVisibility(View.VISIBLE);
        ShareClickListener shareClickListener = new ShareClickListener(shareCallback, popupWindow);
        TextView shareTitle = (TextView) popupWindowView.findViewById(R.id.share_title_tv);
        TextView shareWechat = (TextView) popupWindowView.findViewById(R.id.share_wechat_tv);
        TextView shareMoment = (TextView) popupWindowView.findViewById(R.id.share_moment_tv);
        TextView shareQq = (TextView) popupWindowView.findViewById(R.id.share_qq_tv);
        TextView shareQzone = (TextView) popupWindowView.findViewById(R.id.share_qzone_tv);
        TextView shareWeibo = (TextView) popupWindowView.findViewById(R.id.share_weibo_tv);
        TextView shareCopy = (TextView) popupWindowView.findViewById(R.id.share_copy_tv);
        ImageView closeShare = (ImageView) popupWindowView.findViewById(R.id.close_iv);
        shareWechat.setOnClickListener(shareClickListener);
        shareMoment.setOnClickListener(shareClickListener);
        shareQq.setOnClickListener(shareClickListener);
        shareQzone.setOnClickListener(shareClickListener);
        shareWeibo.setOnClickListener(shareClickListener);
        shareCopy.setOnClickListener(shareClickListener);
        closeShare.setOnClickListener(shareClickListener);
        // This title differs from the one createSharePopup sets, which tells the two popups apart
        // on screen.
        shareTitle.setText(R.string.share_to_friend);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setContentView(popupWindowView);
        popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }
}
