/*
 * Shows Bluetooth devices as list rows, each with name, address and a connect button. A button
 * press sends the device, its row position and a state string back to the hosting screen as an
 * activity result, then closes that screen. setDevices replaces the list and, when a selected
 * position was given, rebuilds per-row flags so that row shows the "断开连接" label. getView reuses
 * row views through ViewHolder2 and bindView fills them; the context must be a ScanBlutoothAct
 * because the click handler casts it.
 */
package com.jaldavo.printmanrec.bluscan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.bluetooth.protocol.BleConnectionManager;
import com.example.bluetooth.protocol.HidConncetUtil;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.ScanBlutoothAct;

import java.util.ArrayList;
import java.util.List;

public class MyBluetoothAdapter extends BaseAdapter {

    private Context context;
    private List<BluetoothDevice> devices = new ArrayList<>();


    /**
     * -1 means no row is preselected; in that case setDevices never builds checkedStates.
     */
    private int selectedPosition = -1;// 选中的位置
    private String connectState ="";
    /**
     * One flag per device, true only at selectedPosition; it stays null unless setDevices ran with
     * a selected position.
     */
    private List<Boolean> checkedStates;
    private HidConncetUtil hidConnectUtil;
    //蓝牙连接
    private BleConnectionManager prtManager;


    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    /**
     * selectedPosition must lie in 0 to size-1 of any non-empty list later passed to setDevices,
     * or the set call there throws IndexOutOfBoundsException.
     */
    public MyBluetoothAdapter(int selectedPosition, Context context) {
       this.context = context;
        this.selectedPosition = selectedPosition;
        if (Build.VERSION.SDK_INT >= 14) {
            hidConnectUtil = new HidConncetUtil(context);
            prtManager = BleConnectionManager.getInstance(context);
        }

    }

    public MyBluetoothAdapter(
            Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= 14) {
            hidConnectUtil = new HidConncetUtil(context);
            prtManager = BleConnectionManager.getInstance(context);
        }
    }

    /**
     * The devices are copied into the adapter's own list, so later changes to the caller's list do
     * not show here; no notifyDataSetChanged is called, so the view refreshes only when the caller
     * triggers it.
     */
    public void setDevices(List<BluetoothDevice> devices){
        this.devices.clear();
        this.devices.addAll(devices);
        if (selectedPosition!=-1){
            //每个条目的连接状态
            checkedStates=new ArrayList<>();
            for (int i = 0; i <this. devices.size(); i++) {
                checkedStates.add(false);
            }
            // Example: 3 devices and selectedPosition 1 give flags false, true, false; an empty
            // list skips the set call and keeps an empty flag list.
            if (this. devices.size()>0){
                checkedStates.set(selectedPosition,true);
            }
        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // A null convertView means a fresh row: inflate it once and keep its holder in the tag so
        // recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.blue_list_item, null);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        bindView(position,holder);
        return convertView;
    }

    private void bindView(final int position, ViewHolder2 holder) {
        final BluetoothDevice device = devices.get(position);
        holder.nameView.setText(device.getName());
        holder.bondView.setText(device.getAddress());

        // Without flags the button keeps the text it already shows, which for a recycled row is
        // whatever the last binding left.
        if (checkedStates!=null&&checkedStates.size()>0){
            if (checkedStates.get(position)){
                holder.connectButton.setText("断开连接");

            }else {
                holder.connectButton.setText("连接");
            }
        }

        // connectState is shared by all rows; each click sets it again from the clicked button's
        // text before reporting it.
        if (holder.connectButton.getText().toString().equals("断开连接")){
            connectState="断开连接";
        }


        holder.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将选中的设备返回给扫描页面
                Intent intent =new Intent();
                intent.putExtra("bluetoothDevice",device);
                intent.putExtra("position",position);
                connectState = ((Button) v).getText().toString().equals("断开连接") ? "断开连接" : "";
                intent.putExtra("bluestate",connectState);
                ((ScanBlutoothAct)context).setResult(-1, intent);
                ((ScanBlutoothAct)context).finish();


            }
        });




    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    public class ViewHolder2 {
        public final TextView bondView;
        public final TextView nameView;
        public final View itemView;
        public final Button connectButton;

        public ViewHolder2(final View view) {
            nameView = (TextView) view.findViewById(R.id.blue_handle_name);
            bondView = (TextView) view.findViewById(R.id.blue_handle_bond);
            connectButton = (Button) view.findViewById(R.id.connect);
            itemView = view;
        }
    }
}
