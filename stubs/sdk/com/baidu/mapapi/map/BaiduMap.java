// Stand-in for the Baidu map SDK's BaiduMap: keeps the status and overlays it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private boolean myLocationEnabled;
    private MapStatus mapStatus;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return new Overlay();
    }
}
