/*
 * Checks that requestLocation, run in the AppTest environment, calls back without cancelling. It
 * also checks that the coordinates, city, area, province and site name end up in preferences. The
 * expected strings are fixed, so the test depends on the location returned in this environment.
 */
package com.selledex.shopc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selledex.shopc.base.callback.LocationListener;
import com.selledex.shopc.base.utils.LocationUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;

/** LocationUtils.requestLocation: the fix is reverse-geocoded and saved to the location prefs the app reads. */
public class LocationUtilsTest extends AppTest {

    @Test
    public void requestLocationSavesTheLocationPrefs() {
        final String[] address = new String[1];
        LocationUtils.getInstance().requestLocation(new LocationListener() {
            @Override
            public void onLocated(Double latitude, Double longitude, String addr) {
                address[0] = addr;
            }

            @Override
            public void onCancel() {
                address[0] = "cancel";
            }
        });
        idle();

        // Only cancellation is ruled out; the address passed to onLocated is not checked further.
        assertFalse("cancel".equals(address[0]));
        assertEquals("36.712059", PreferenceUtils.getString3("latitude", ""));
        // Longitude is read under the key lontitude, the same key ApiClientTest writes.
        assertEquals("119.192034", PreferenceUtils.getString3("lontitude", ""));
        assertEquals("潍坊市", PreferenceUtils.getString3("city_name", ""));
        assertEquals("370700", PreferenceUtils.getString3("city_code", ""));
        assertEquals("370705", PreferenceUtils.getString3("area_code", ""));
        assertEquals("奎文区", PreferenceUtils.getString3("area_name", ""));
        assertEquals("山东省", PreferenceUtils.getString3("province_name", ""));
        assertEquals("人民广场", PreferenceUtils.getString3("site_name", ""));
    }
}
