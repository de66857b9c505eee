/*
 * A stand-in for the tun device when the app runs under Robolectric, which has no VPN system
 * service to hand out an interface: VpnService.Builder.establish() opens <cacheDir>/tun0, a plain
 * file, in place of the device. Tests and the start runner enable it with
 * @Config(shadows = ShadowVpnBuilder.class).
 */
package standin;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {

    @Implementation
    protected ParcelFileDescriptor establish() {
        File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun0");
        try {
            return ParcelFileDescriptor.open(tun,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
