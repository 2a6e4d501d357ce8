// Stand-in for Permissions4M's wrapper.Wrapper (not served): only its PermissionRequestListener.
package com.joker.api.wrapper;

public interface Wrapper {

    interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);
    }
}
