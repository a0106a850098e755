/*
 * Shows shop items with a picture, title, prices and a post flag label. getView reuses rows
 * through a holder and sets the base price, plus the promotion price when there is one. For shop
 * types "C" and "B" it prefixes the title with a type icon built by iconText. setShops replaces
 * the list and refreshes the view itself.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.view.IconSpan;
import com.v.zy.model.BCItemAtb;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {

    private Context context;
    private List < BCItemAtb > shops;

    static class ShopViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView price;
        private TextView originalPrice;
        private TextView postFlag;
    }

    public ShopListAdapter(Context context, List < BCItemAtb > shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setShops(List < BCItemAtb > shops) {
        this.shops = shops;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        if (convertView == null) {
            holder = new ShopViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_list_item_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.shop_ic);
            holder.title = (TextView) convertView.findViewById(R.id.shop_name);
            holder.price = (TextView) convertView.findViewById(R.id.price_tv);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.price_tv_1);
            holder.postFlag = (TextView) convertView.findViewById(R.id.free_tv);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        BCItemAtb shop = shops.get(position);
        // The second price view always shows the base price. The main price uses the promotion
        // price when the item has one, and otherwise the base price again.
        holder.originalPrice.setText("￥" + shop.getPrice());
        if (shop.hasPromotionPrice()) {
            holder.price.setText("￥" + shop.getPromotionPrice());
        } else {
            holder.price.setText("￥" + shop.getPrice());
        }
        // The pic url is used as given, with no base url prefix, or an empty string when absent.
        MyBitmapUtils.display(context, holder.icon, shop.hasPicUrl() ? shop.getPicUrl() : "", R.drawable.img_answer,
                R.drawable.img_answer);

        // For types "C" and "B" the HTML title is parsed, flattened to a plain string, then
        // rebuilt as a SpannableString with the icon, so the markup styling is dropped. Other
        // types keep the parsed HTML spans.
        if (shop.hasShopType() && "C".equals(shop.getShopType())) {
            holder.title.setText(Html.fromHtml(shop.getTitle()));
            String str = holder.title.getText().toString();
            holder.title.setText(iconText(R.drawable.icon_taobao, str));
        } else if (shop.hasShopType() && "B".equals(shop.getShopType())) {
            holder.title.setText(Html.fromHtml(shop.getTitle()));
            String str = holder.title.getText().toString();
            holder.title.setText(iconText(R.drawable.icon_tianmao, str));
        } else {
            holder.title.setText(Html.fromHtml(shop.getTitle()));
        }


        // The label is hidden when the flag is absent or empty, which also resets it on recycled
        // rows.
        if (shop.hasPostFlag() && !TextUtils.isEmpty(shop.getPostFlag())) {
            holder.postFlag.setVisibility(View.VISIBLE);
            holder.postFlag.setText(shop.getPostFlag());
        } else {
            holder.postFlag.setVisibility(View.GONE);
        }

        return convertView;
    }

    // Replaces the "drawable" placeholder at the start of the text with the given icon
    private SpannableString iconText(int id, String str) {
        // Bounds must be set before the drawable can draw; the intrinsic width and height keep the
        // icon at its natural size.
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // Example: str "Pen" gives "drawable  Pen". The span covers the first 8 characters,
        // replacing that word with the icon, and the two spaces separate the icon from the title.
        SpannableString spannable = new SpannableString("drawable" + "  " + str);
        spannable.setSpan(new IconSpan(drawable), 0,
                ("drawable").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
