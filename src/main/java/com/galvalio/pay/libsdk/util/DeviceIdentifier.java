/*
 * Produces one device UUID per process and keeps it stable across launches through
 * SharedPreferences. The first construction takes the stored value, else a name-based UUID of
 * ANDROID_ID, else of the telephony device ID, else a random one, and saves any newly derived
 * value. Later constructions reuse the static value.
 */
package com.galvalio.pay.libsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdentifier
{
    /**
     * Shared by all instances; once set, the constructor ignores its context.
     */
    protected static UUID deviceUuid;
    
    public DeviceIdentifier(Context context)
    {
        // Checked again inside the lock so two threads constructing at once derive and save only
        // one value.
        if (deviceUuid == null)
        {
            synchronized (DeviceIdentifier.class)
            {
                if (deviceUuid == null)
                {
                    final SharedPreferences preferences = context.getSharedPreferences("galvalio_pay_device_id.xml", Context.MODE_PRIVATE);
                    final String id = preferences.getString("galvalio_pay_device_id", null);
                    if (id != null)
                    {
                        // Throws IllegalArgumentException if the stored text is not a valid UUID.
                        deviceUuid = UUID.fromString(id);
                    }
                    else
                    {
                        final String androidId = Settings.Secure.getString(
                                context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try
                        {
                            // 该 ANDROID_ID 为多台设备共用的固定值，此时改用 IMEI 或随机 UUID
                            if (androidId != null && !"9774d56d682e549c".equals(androidId))
                            {
                                // nameUUIDFromBytes gives the same UUID for the same input, so the
                                // identifier is rebuilt identically if the stored preference is
                                // lost.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            }
                            else
                            {
                                final String deviceId = ((TelephonyManager) context
                                        .getSystemService(Context.TELEPHONY_SERVICE))
                                        .getDeviceId();
                                deviceUuid = deviceId != null ? UUID
                                        .nameUUIDFromBytes(deviceId.getBytes("utf8"))
                                                : UUID.randomUUID();
                            }
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            // The checked encoding exception is rethrown unchecked, so the
                            // constructor declares no exception.
                            throw new RuntimeException(e);
                        }
                        // commit writes synchronously, so the value is saved before the
                        // constructor returns.
                        preferences.edit().putString("galvalio_pay_device_id", deviceUuid.toString()).commit();
                    }
                }
            }
        }
    }
    
    /**
     * Works on any constructed instance, since the constructor either sets the shared UUID or
     * throws.
     */
    public String getUuidString()
    {
        return deviceUuid.toString();
    }
}
