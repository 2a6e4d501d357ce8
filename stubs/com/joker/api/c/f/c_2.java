// Stand-in for Permissions4M's wrapper.Wrapper.PermissionRequestListener (not served), under the
// obfuscated name the app uses.
package com.joker.api.c.f;

public interface c_2 {
    void permissionGranted(int requestCode);

    void permissionDenied(int requestCode);

    void permissionRationale(int requestCode);
}
