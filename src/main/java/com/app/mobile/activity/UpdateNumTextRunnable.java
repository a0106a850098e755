/*
 * Writes the campaign's vote count into numView, or "0" when the model has no count set.
 */
package com.app.mobile.activity;

class UpdateNumTextRunnable implements Runnable {
	final CampaignTopCallback parent;
	
	UpdateNumTextRunnable(CampaignTopCallback parent){
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.numView.setText(parent.activity.activity.hasNum() ? (parent.activity.activity.getNum()+"") : 0+"");
	}

}
