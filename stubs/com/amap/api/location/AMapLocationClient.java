package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (served, but its fixes come from the maker's cloud
 * and the phone's radios). A fix is the device's last known location (GPS, else network) that the
 * run gives the platform's LocationManager, handed to the listener as an AMapLocation on the main
 * thread; with none, the fix fails with ERROR_CODE_FAILURE_LOCATION.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(this::locate);
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        AMapLocation fix;
        if (last != null) {
            fix = new AMapLocation(last);
            fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        } else {
            fix = new AMapLocation(LocationManager.GPS_PROVIDER);
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            fix.setErrorInfo("no location");
        }
        listener.onLocationChanged(fix);
    }
}
