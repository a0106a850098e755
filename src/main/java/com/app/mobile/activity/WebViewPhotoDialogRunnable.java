/*
 * A Runnable that creates a photo-choice dialog, passing the web view as both constructor
 * arguments, shows it through the web view and then sets chooserPending to true.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyFunctionPhotoChoiceDialog;

class WebViewPhotoDialogRunnable implements Runnable
{
   WebViewPhotoDialogRunnable(VZyMyWebView param1)
   {
      super();
      this.webView = param1;
   }

   @Override
   public void run()
   {
      VZyFunctionPhotoChoiceDialog vZyFuncPhotoChoiceDlg = new VZyFunctionPhotoChoiceDialog(this.webView, this.webView);
      this.webView.showDialog(vZyFuncPhotoChoiceDlg);
      // Set only after showDialog has returned.
      this.webView.chooserPending = true;
   }

   final VZyMyWebView webView;
}
