/*
 * Renders the grid of remote-control buttons, one for each ControlPair, whose first value is a
 * control id and whose second is an icon resource. Ids other than 4608 get a touch listener from
 * the host's GenenateOnTouchListener. Id 4608, or any id while no such listener is set, gets a
 * click that calls ChargeAction, plus a charge ring and percent whenever
 * ElectricVehicleStatus.isNormal rejects chargeStatus. State shared by the whole adapter (lock,
 * engine, enable, charge) is set by the update methods, which then refresh only the affected rows,
 * or all rows for the enable flag, so that bind redraws from that state.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.ElectricVehicleStatus;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.widget.CircleProgress;

import java.util.List;

public class ControlAdapter extends BaseQuickAdapter<ControlPair, BaseViewHolder> {

    /**
     * Supplies the touch listener for a control button given its id; it is asked again on every
     * bind.
     */
    public interface GenenateOnTouchListener {
        View.OnTouchListener getOnTouchListenerByControlId(ImageButton imageButton, int controlId);
    }
    /**
     * Called when a button that takes the click path, not a touch listener, is tapped.
     */
    public interface ChargeAction{
        void intentToCharge();
    }

    private GenenateOnTouchListener genenateOnTouchListener;
    /**
     * Lock state drawn on item 256: true shows the normal background and false the selected one.
     */
    private boolean isCentralLock;
    /**
     * Engine state for item 1792, which picks between the stop and start titles.
     */
    private boolean isEngineStart;
    /**
     * Applied to every button on bind; starts as true.
     */
    private boolean isImageButtonEnable = true;
    /**
     * Null until setChargeLevel is called, and the ring then shows 0.
     */
    private Integer chargeLevel;
    private ChargeAction chargeOnClickListener;
    /**
     * State of charge for item 4608: 1 shows the charging title, and any other value that isNormal
     * rejects shows the waiting title.
     */
    private int chargeStatus;

    public ControlAdapter(@LayoutRes int layoutResId, List<ControlPair> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ControlPair controlPair) {
        bind(baseViewHolder, controlPair);
    }

    public void setOnTouchListener(GenenateOnTouchListener genenateOnTouchListener) {
        this.genenateOnTouchListener = genenateOnTouchListener;
    }

    /**
     * Sets the icon, the enabled flag and the input listener, then the title and any
     * state-dependent look for the pair's control id.
     */
    protected void bind(BaseViewHolder baseViewHolder, ControlPair controlPair) {
        AppCompatImageButton view = (AppCompatImageButton) baseViewHolder.getView(R.id.icon);
        view.setImageResource(controlPair.getSecond());
        view.setEnabled(isImageButtonEnable);
        // the charge item (4608) opens the charge screen on click instead of a touch command
        if (genenateOnTouchListener != null && controlPair.getFirst() != 4608) {
            baseViewHolder.setOnTouchListener(R.id.icon, genenateOnTouchListener.getOnTouchListenerByControlId
                    (view, controlPair.getFirst()));
            // Each path clears the other kind of listener because holders are reused; without
            // this, a recycled holder could keep the listener of another item.
            baseViewHolder.setOnClickListener(R.id.icon, null);
            baseViewHolder.setVisible(R.id.progress,false);
            baseViewHolder.setVisible(R.id.txt_percent,false);
        } else {
            baseViewHolder.setOnTouchListener(R.id.icon, null);
            baseViewHolder.setOnClickListener(R.id.icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chargeOnClickListener!=null){
                        chargeOnClickListener.intentToCharge();
                    }
                }
            });
            // The ring and percent show only while isNormal rejects the charge state.
            if (ElectricVehicleStatus.isNormal(chargeStatus)) {
                baseViewHolder.setVisible(R.id.progress,false);
                baseViewHolder.setVisible(R.id.txt_percent,false);
            } else {
                baseViewHolder.setVisible(R.id.progress,true);
                baseViewHolder.setVisible(R.id.txt_percent,true);
                CircleProgress progress = (CircleProgress) baseViewHolder.getView(R.id.progress);
                progress.setProgress(chargeLevel != null ? chargeLevel : 0);
                baseViewHolder.setText(R.id.txt_percent,
                        DeviceUtils.formatInteger(mContext, getChargeLevel()) + "%");
            }
        }

        // Titles per control id; ids not listed here keep whatever title text the layout or a
        // reused holder already has.
        switch (controlPair.getFirst()) {
            case 1025:
                baseViewHolder.setText(R.id.title, R.string.title_ac_start);
                break;
            case 5125:
                baseViewHolder.setText(R.id.title, R.string.title_ac_set);
                break;
            case 1024:
                baseViewHolder.setText(R.id.title, R.string.title_ac_stop);
                break;
            case 2048:
                baseViewHolder.setText(R.id.title, R.string.title_window_open);
                break;
            case 2049:
                baseViewHolder.setText(R.id.title, R.string.title_window_close);
                break;
            case 1536:
                baseViewHolder.setText(R.id.title, R.string.title_air_cleaner);
                break;
            case 4096:
                baseViewHolder.setText(R.id.title, R.string.title_trunk_open);
                break;
            case 1280:
                baseViewHolder.setText(R.id.title, R.string.title_seat_heating_start);
                break;
            case 1281:
                baseViewHolder.setText(R.id.title, R.string.title_seat_heating_stop);
                break;
            case 768:
                baseViewHolder.setText(R.id.title, R.string.title_find_car);
                break;
            case 256:
                baseViewHolder.setText(R.id.title, R.string.title_car_door_lock);
                // Both branches set the same icon, and only the background changes with the lock
                // state.
                if (isCentralLock) {
                    view.setImageResource(R.drawable.gl_button_lock);
                    view.setBackgroundResource(R.drawable.gl_control_bg_normal);
                } else {
                    view.setImageResource(R.drawable.gl_button_lock);
                    view.setBackgroundResource(R.drawable.gl_control_bg_selected);
                }
                break;
            case 4608:
                // The title follows the same state test as the ring above.
                if (ElectricVehicleStatus.isNormal(chargeStatus)) {
                    baseViewHolder.setText(R.id.title, R.string.title_charge);
                } else if (chargeStatus == 1) {
                    baseViewHolder.setText(R.id.title, R.string.title_charging);
                } else {
                    baseViewHolder.setText(R.id.title, R.string.title_charge_waiting);
                }
                break;
            case 1792:
                // Both branches set the same icon; the title and background change with the engine
                // state.
                if (isEngineStart) {
                    baseViewHolder.setText(R.id.title, "关闭引擎");
                    view.setBackgroundResource(R.drawable.gl_control_bg_selected);
                    view.setImageResource(R.mipmap.gl_control_engine);
                } else {
                    baseViewHolder.setText(R.id.title, "启动引擎");
                    view.setBackgroundResource(R.drawable.gl_control_bg_normal);
                    view.setImageResource(R.mipmap.gl_control_engine);
                }
                break;
            default:
                break;
        }
    }


    public Integer getChargeLevel() {
        return chargeLevel;
    }

    /**
     * Only stores the value; updateChargeStatus is the call that refreshes the row.
     */
    public void setChargeLevel(int chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    /**
     * Redraws each row with id 256 through bind, using the new flag.
     */
    public void updateCentraLockStatus(boolean isCentralLock) {
        this.isCentralLock = isCentralLock;
        List<ControlPair> list = getData();
        for (ControlPair pair : list) {
            if (pair.getFirst() == 256) {
                notifyItemChanged(getData().indexOf(pair));
            }

        }
    }

    public void updateEngineStatus(boolean isEngineStart) {
        this.isEngineStart = isEngineStart;
        List<ControlPair> list = getData();
        for (ControlPair pair : list) {
            if (pair.getFirst() == 1792) {
                notifyItemChanged(getData().indexOf(pair));
            }
        }
    }

    /**
     * The flag applies to every button, so all rows are redrawn.
     */
    public void updateImageButtonEnable(boolean isEnable) {
        this.isImageButtonEnable = isEnable;
        notifyDataSetChanged();
    }

    public void setChargeOnClickListener(ChargeAction chargeOnClickListener) {
        this.chargeOnClickListener = chargeOnClickListener;
    }

    /**
     * The level is stored only when a 4608 row exists; with no such row, chargeStatus still
     * changes but chargeLevel keeps its old value.
     */
    public void updateChargeStatus(int status, int chargeLevel) {
        this.chargeStatus = status;
        List<ControlPair> list = getData();
        for (ControlPair pair : list) {
            if (pair.getFirst() == 4608) {
                setChargeLevel(chargeLevel);
                notifyItemChanged(getData().indexOf(pair));
            }
        }
    }
}
