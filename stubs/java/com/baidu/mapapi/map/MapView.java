// Stands in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: a map renderer. Its children are, as in the
// SDK, the map surface (here a text naming the centre and zoom), the logo and the zoom controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final TextView surface;
    private final BaiduMap map;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new TextView(context);
        surface.setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE2));
        surface.setGravity(Gravity.CENTER);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView logo = new ImageView(context);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // No listeners are set on these zoom controls, so tapping them leaves the zoom unchanged,
        // unlike the SDK's, which zoom the map.
        ZoomControls zoom = new ZoomControls(context);
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    void render(MapStatus status) {
        surface.setText(String.format(Locale.US, "%.6f, %.6f  zoom %.0f", status.target.latitude, status.target.longitude, status.zoom));
    }

    /**
     * Only a flag is set here, while the SDK's MapView resumes its map rendering.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        resumed = false;
    }
}
