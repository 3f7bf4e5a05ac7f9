/*
 * Base callback for an address picker whose methods do nothing by default, so a subclass overrides
 * only onCancel or onAddressSelected as needed.
 */
package com.jaldavo.printmanrec.citypicker.listener;

import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;

public abstract class AddressSelectListener {
    public void onCancel() {
        // do nothing
    }

    public void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // do nothing
    }
}
