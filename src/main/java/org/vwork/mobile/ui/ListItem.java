package org.vwork.mobile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.utils.ViewInjector;

/**
 * A list row: inflates its @VLayoutTag layout, gets its @VViewTag views injected, is bound again
 * for each position it shows and passes clicks on the row or its views to onItemClick.
 * Subclasses override one link of the bind chain onBind, bind, bindData, bindItem, bindView,
 * update, a.
 */
public abstract class ListItem {
	private BaseAdapter adapter;
	private View view;
	private int position;

	final View create(BaseAdapter adapter, ViewGroup parent) {
		this.adapter = adapter;
		// Takes layout params from parent without attaching, since the list attaches the row
		// itself.
		view = LayoutInflater.from(parent.getContext()).inflate(ViewInjector.getLayoutId(getClass()), parent, false);
		View.OnClickListener listener = null;
		// Only items that implement ItemClickListener get a listener; otherwise inject receives
		// null.
		if (this instanceof ItemClickListener) {
			// Reads position at click time, so a recycled row reports the position it shows now.
			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ItemClickListener) ListItem.this).onItemClick(position, v);
				}
			};
			view.setOnClickListener(listener);
		}
		ViewInjector.inject(this, view, listener);
		// VListAdapter finds the item of a recycled row through this tag.
		view.setTag(this);
		return view;
	}

	final void show(int position) {
		// Stored before binding, so clicks always report the position last shown.
		this.position = position;
		onBind(position);
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public BaseAdapter getJoAdapter() {
		return adapter;
	}

	public Context getContext() {
		// Valid only after create; before it view is null.
		return view.getContext();
	}

	public Context getItemContext() {
		return getContext();
	}

	public Context getHostContext() {
		return getContext();
	}

	public Context getBitmapContext() {
		return getContext();
	}

	public Resources getResources() {
		return getContext().getResources();
	}

	/**
	 * Each link calls the next down to a, which does nothing; overriding a link cuts off the ones
	 * after it.
	 */
	protected void onBind(int position) {
		bind(position);
	}

	protected void bind(int position) {
		bindData(position);
	}

	protected void bindData(int position) {
		bindItem(position);
	}

	protected void bindItem(int position) {
		bindView(position);
	}

	protected void bindView(int position) {
		update(position);
	}

	protected void update(int position) {
		a(position);
	}

	protected void a(int position) {
	}
}
