/*
 * Binds each journey log to a list row that shows distance, start date and time, a city image and
 * the route between cities. convert hands every row to bindView. bindView adds extra top padding
 * only to the row that holds the first list item, loads the image from the end location's city
 * code through Fresco, and builds the location text from the start and end reverse-geocode
 * results. getTimeSlot gives the date and the time different colours.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.utils.DensityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.logger.Logger;

import java.util.Date;
import java.util.List;

public class JourneyLogAdapter extends BaseQuickAdapter<JourneyLog, BaseViewHolder> {

    /**
     * Scratch values that bindView rewrites on every call before it sets the location text.
     */
    private String startCity;
    private String endCity;

    @Override
    protected void convert(BaseViewHolder helper, JourneyLog item) {
        bindView(helper, item);
    }

    public JourneyLogAdapter(List<JourneyLog> list) {
        super(R.layout.gl_item_journey_log, list);
    }

    protected void bindView(BaseViewHolder helper, JourneyLog item) {
        // The row's position comes from indexOf on the backing list, which compares items with
        // equals.
        if (mData != null && mData.indexOf(item) == 0) {
            // The check skips views whose top padding is already at least 32 dp, so a reused first
            // row is not padded again.
            if (helper.convertView.getPaddingTop() < DensityUtils.dpToPx(mContext, 32f)) {
                // Adds 32 dp on top of the existing padding. For example, a row laid out with 8 dp
                // becomes 40 dp; when that row is bound again it fails the check and keeps its 40
                // dp.
                helper.convertView.setPadding(helper.convertView.getPaddingLeft(), helper.convertView.getPaddingTop() + DensityUtils.dpToPx(mContext, 32f), helper.convertView.getPaddingRight(), helper.convertView.getPaddingBottom());
            }
        } else if (mData != null && mData.indexOf(item) != 0) {
            // Every other row gets zero top padding, which also removes the extra space from a
            // recycled view that was once the first row.
            helper.convertView.setPadding(helper.convertView.getPaddingLeft(), 0, helper.convertView.getPaddingRight(), helper.convertView.getPaddingBottom());
        }
        helper.setText(R.id.txt_length, DeviceUtils.formatFloat(mContext, item.getTraveledDistance()));
        getTimeSlot((TextView) helper.getView(R.id.txt_time), new Date(item.getStartTime()));
        // The image is shown only when the end location has a non-empty city code; otherwise it is
        // hidden with GONE.
        if (item.getEndRegeo() != null && item.getEndRegeo().getAddressComponent() != null && !TextUtils.isEmpty(item.getEndRegeo().getAddressComponent().getCitycode())) {
            helper.getView(R.id.img_map_log).setVisibility(View.VISIBLE);
            SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.img_map_log);

            // The URL is the configured base (or the fixed host when AppConfig returns null), then
            // /images/city/, then the code plus .jpg; code 123 gives base/images/city/123.jpg.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(String.format("%s/images/city/%s.jpg", AppConfig.standInUrl() != null
                            ? AppConfig.standInUrl() : "https://city-images.example", item.getEndRegeo().getAddressComponent().getCitycode())))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // Passing the old controller lets Fresco reuse it when the row is recycled.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(img.getController())
                    .build();
            img.setController(controller);
            Logger.d(new Object[]{item.getEndRegeo().getAddressComponent().getCitycode()});
        } else {
            helper.getView(R.id.img_map_log).setVisibility(View.GONE);
        }

        // Each bind starts both names from the invalid sign, so a side with no geocode result
        // shows that sign.
        startCity = mContext.getString(R.string.sign_invalid);
        endCity = mContext.getString(R.string.sign_invalid);
        // City names drop their administrative suffixes; "[]" marks a missing value
        if (item.getStartRegeo() != null && item.getStartRegeo().getAddressComponent() != null) {
            // A "[]" city falls back to the province; if the province is "[]" as well, the last
            // replace turns it into "--".
            if (!item.getStartRegeo().getAddressComponent().getCity().equals("[]")) {
                startCity = item.getStartRegeo().getAddressComponent().getCity();
            } else {
                startCity = item.getStartRegeo().getAddressComponent().getProvince();
            }

            startCity = startCity.replace("市", "").replace("自治州", "").replace("特别行政区", "").replace("[]", "--");
        }
        if (item.getEndRegeo() != null && item.getEndRegeo().getAddressComponent() != null) {
            if (!item.getEndRegeo().getAddressComponent().getCity().equals("[]")) {
                endCity = item.getEndRegeo().getAddressComponent().getCity();
            } else {
                endCity = item.getEndRegeo().getAddressComponent().getProvince();
            }
            endCity = endCity.replace("市", "").replace("自治州", "").replace("特别行政区", "").replace("[]", "--");
        }
        String log;
        // Identical start and end names are shown once; different ones are shown as "start - end".
        if (startCity.equals(endCity)) {
            log = endCity;
            helper.setText(R.id.txt_location, log);
        } else {
            log = startCity + " - " + endCity;
            helper.setText(R.id.txt_location, log);
        }
    }

    /**
     * Builds "date time" text with the date in the txt_level_3 colour and the time in white; each
     * span covers its whole part.
     */
    private void getTimeSlot(TextView itemView, Date date) {
        SpannableString ssDate = new SpannableString(DateTimeUtils.formatDate(date, "yyyy/MM/dd"));
        ssDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_level_3)), 0, ssDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ssTime = SpannableString.valueOf(DateTimeUtils.formatDate(date, "kk:mm"));
        ssTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), 0, ssTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ssDate).append(" ").append(ssTime);
        itemView.setText(ssb);
    }
}
