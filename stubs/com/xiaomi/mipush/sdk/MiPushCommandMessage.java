// Stand-in for Xiaomi push's MiPushCommandMessage (not served): the app and NIM's MiPushMessageReceiver
// only name the type in callback signatures.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
}
