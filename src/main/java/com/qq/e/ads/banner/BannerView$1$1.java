/*
 * Runnable that finishes a BannerView's setup from a POFactory: it builds the core from the size
 * and ids held by the outer object, wires a listener adapter, adds the core's view, then reapplies
 * stored settings and replays queued loads.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class BannerView$1$1
  implements Runnable
{
  private BannerView$1 outer;
  private POFactory poFactory;

  BannerView$1$1(BannerView$1 outer, POFactory poFactory)
  {
    this.outer = outer;
    this.poFactory = poFactory;
  }
  
  public void run()
  {
    try
    {
      if (this.poFactory != null)
      {
        this.outer.bannerView.bannerCore = this.poFactory.getBannerView(this.outer.activity, this.outer.adSize, this.outer.appId, this.outer.posId);
        this.outer.bannerView.bannerCore.setAdListener(this.outer.bannerView.new ADListenerAdapter());
        this.outer.bannerView.addView(this.outer.bannerView.bannerCore.getView());
        this.outer.bannerView.initialized = true;
        // Apply settings that were made before the core was ready
        if (this.outer.bannerView.downConfirmPolicy != null) {
          this.outer.bannerView.setDownConfirmPilicy(this.outer.bannerView.downConfirmPolicy);
        }
        if (this.outer.bannerView.refresh != null) {
          this.outer.bannerView.setRefresh(this.outer.bannerView.refresh);
        }
        if (this.outer.bannerView.rollAnimation != null) {
          this.outer.bannerView.setRollAnimation(this.outer.bannerView.rollAnimation);
        }
        if (this.outer.bannerView.showClose != null) {
          this.outer.bannerView.setShowClose(this.outer.bannerView.showClose);
        }
        // Replay load requests made before the core was ready
        while (this.outer.bannerView.pendingLoadCount-- > 0) {
          // With pendingLoadCount 2 the test sees 2, then 1, so loadAD runs twice; the failing
          // test on 0 still decrements, leaving the count at -1.
          this.outer.bannerView.loadAD();
        }
      }
    }
    catch (Throwable localThrowable)
    {
      GDTLogger.e("Exception while init Banner Core", localThrowable);
    }
    finally
    {
      // Runs on every exit, so initialized ends true even when poFactory was null or a step above
      // threw.
      this.outer.bannerView.initialized = true;
    }
  }
}
