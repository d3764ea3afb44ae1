/*
 * Binder interface for asking another process for an OpenID string. OpenIdStub.asInterface returns
 * the local implementation when the binder's local interface matches this descriptor, and
 * otherwise wraps the binder in OpenIdProxy. The proxy writes the descriptor token and three
 * strings into a parcel, sends transaction 1 and reads one string back.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    public abstract static class OpenIdStub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder proxy) {
            if (proxy == null) {
                return null;
            }
            // The descriptor here matches the interface token that queryOpenId writes, so both
            // ends agree on the interface.
            IInterface iFace = proxy.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iFace == null || !(iFace instanceof IOpenID)) {
                return new OpenIdProxy(proxy);
            }
            return (IOpenID) iFace;
        }

        public static class OpenIdProxy implements IOpenID {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String queryOpenId(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a pool, so they are recycled even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
